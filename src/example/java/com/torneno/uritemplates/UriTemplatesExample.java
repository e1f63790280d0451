/*
 * Wires in-memory type, site, record type and SAIL application services into the scanner, the
 * landing page verifier and the SAIL template provider. For each command-line URI it prints the
 * link's datatype QName, each property with its slot value, any foreign attributes, and three
 * yes/no verdicts. The SAIL application's template is built on the configured base URI, so it lies
 * under the same address as the suite's own templates. After the URIs it prints the
 * application-scoped templates as JSON and the SAIL provider's template map.
 */
package com.torneno.uritemplates;

import com.appian.uri.UriTemplate;
import com.torneno.common.net.URI;
import com.torneno.record.data.RecordService;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.record.ui.OpaqueUrlBuilder;
import com.torneno.sailapp.SailApplication;
import com.torneno.stubs.InMemoryRecordTypeService;
import com.torneno.stubs.InMemorySailApplicationService;
import com.torneno.stubs.InMemorySiteService;
import com.torneno.stubs.InMemoryTypeService;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;

import java.net.URISyntaxException;

import javax.xml.namespace.QName;

/**
 * Does the host's part with in-memory services, then prints what the library makes of each URI given.
 */
public final class UriTemplatesExample {
  private UriTemplatesExample() {
  }

  public static void main(String[] args) {
    // Read through the shared configuration instance, so every later getConfiguration call in this
    // run reuses what suite.properties gave here.
    String baseUri = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getBaseUri();
    InMemoryTypeService typeService = new InMemoryTypeService();
    // The verifier checks site and page stubs against this service, so only site hr and its page
    // home can pass those checks.
    InMemorySiteService siteService = new InMemorySiteService().addSite("hr", "home");
    InMemoryRecordTypeService recordTypeService =
      new InMemoryRecordTypeService().add(new RecordTypeWithDefaultFilters(7L, "customer-uuid"));
    InMemorySailApplicationService sailApplicationService = new InMemorySailApplicationService()
      .add(new SailApplication(new QName("urn:com:torneno:apps", "Onboarding"), new UriTemplate(baseUri + "/apps/onboarding/{step}")));

    // RecordService declares no methods, so an empty anonymous class satisfies it.
    UriTemplateScanner scanner = new UriTemplateScannerImpl(typeService, recordTypeService, new RecordService() {
    }, new OpaqueUrlBuilder());
    UriTemplateLandingPageVerifier verifier = new UriTemplateLandingPageVerifierImpl(typeService, scanner, siteService);
    SailApplicationUriTemplateProvider sailProvider = new SailApplicationUriTemplateProvider(sailApplicationService);

    for (String uri : args) {
      TypedValue link = scanner.matchUriToCdtValue(uri);
      Datatype datatype = typeService.getDatatypeProperties(link.getInstanceType());
      // The result is read as one link, never as a list, so each argument yields exactly one
      // output line.
      StringBuilder line = new StringBuilder(uri).append(" -> ").append(datatype.getQualifiedName());
      String[] properties = datatype.getInstanceProperties();
      for (int i = 0; i < properties.length; i++) {
        // The value is an Object[] whose slot i belongs to properties[i], so the two arrays are
        // walked together.
        line.append(' ').append(properties[i]).append('=').append(((Object[]) link.getValue())[i]);
      }
      // Printed only when present, as for record links, which carry a _recordRef attribute.
      if (!link.getForeignAttributes().isEmpty()) {
        line.append(' ').append(link.getForeignAttributes());
      }
      line.append(" mobile=").append(isMobileSupported(scanner, uri))
        .append(" startPageForGroups=").append(verifier.isStartPageValidForGroups(uri))
        .append(" startPageDefault=").append(verifier.isStartPageValidDefault(uri));
      System.out.println(line);
    }
    // false asks for unescaped JSON; true gives the same links with quotes backslash-escaped.
    System.out.println("Application templates: " + UriTemplateJsonSerialization.getApplicationUriTemplatesSerialized(false));
    System.out.println("SAIL application templates: " + sailProvider.getUriTemplates());
  }

  /**
   * Text that java.net.URI rejects counts as not mobile-supported instead of ending the loop with
   * an exception.
   */
  private static boolean isMobileSupported(UriTemplateScanner scanner, String uri) {
    try {
      return scanner.isMobileSupportedUri(new URI(uri));
    } catch (URISyntaxException e) {
      return false;
    }
  }
}
