/*
 * Checks that the SAIL provider serves each application's template under a key built from the type
 * QName alone. Two applications give two map entries and two entries(); a QName with no
 * application gives null instead of an exception.
 */
package com.torneno.uritemplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;
import com.torneno.sailapp.SailApplication;
import com.torneno.stubs.InMemorySailApplicationService;

import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

class SailApplicationUriTemplateProviderTest {
  private final QName hr = new QName("urn:apps", "Hr");
  private final UriTemplate hrTemplate = new UriTemplate("http://localhost:8080/suite/apps/hr/{page}");
  /**
   * The second application has a template with no variables, so the count of two does not depend
   * on template shape.
   */
  private final SailApplicationUriTemplateProvider provider = new SailApplicationUriTemplateProvider(
      new InMemorySailApplicationService().add(new SailApplication(hr, hrTemplate))
        .add(new SailApplication(new QName("urn:apps", "Crm"), new UriTemplate("http://localhost:8080/suite/apps/crm"))));

  @Test
  void servesApplicationTemplates() {
    UriTemplateKey key = UriTemplateKey.builder(hr).build();
    Map<UriTemplateKey, UriTemplate> templates = provider.getUriTemplates();
    assertEquals(2, templates.size());
    // assertSame: the map and getUriTemplate return the very object stored in the SailApplication,
    // not an equal copy.
    assertSame(hrTemplate, templates.get(key));
    assertEquals(2, provider.entries().size());
    assertSame(hrTemplate, provider.getUriTemplate(key));
  }

  @Test
  void unknownApplicationGivesNull() {
    // None is not registered, so the lookup must return null.
    assertNull(provider.getUriTemplate(UriTemplateKey.builder(new QName("urn:apps", "None")).build()));
  }
}
