package com.torneno.uritemplates;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.common.net.URI;
import com.torneno.record.data.RecordService;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.record.ui.OpaqueUrlBuilder;
import com.torneno.stubs.InMemoryRecordTypeService;
import com.torneno.stubs.InMemoryTypeService;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.refs.TaskRef;

import org.junit.jupiter.api.Test;

class UriTemplateScannerImplTest {
  private static final String BASE = "http://localhost/suite";
  private final InMemoryTypeService types = new InMemoryTypeService();
  /**
   * The type service is shared with describe, so ids in results map to the same datatypes the
   * scanner used.
   */
  private final UriTemplateScanner scanner = new UriTemplateScannerImpl(types,
      new InMemoryRecordTypeService().add(new RecordTypeWithDefaultFilters(7L, "customer-uuid")), new RecordService() {
      }, new OpaqueUrlBuilder());

  /** The link's datatype local name, then each property=value and foreign attribute. */
  private String describe(TypedValue link) {
    // The result's own type id picks the property names, so list items are described by their own
    // datatype.
    Datatype datatype = types.getDatatypeProperties(link.getInstanceType());
    StringBuilder text = new StringBuilder(datatype.getQualifiedName().getLocalPart());
    String[] properties = datatype.getInstanceProperties();
    for (int i = 0; i < properties.length; i++) {
      // Slot i belongs to properties[i]; a site link gives SiteLink urlStub=hr.
      text.append(' ').append(properties[i]).append('=').append(((Object[]) link.getValue())[i]);
    }
    // Attributes follow the slots, such as _recordRef for record links.
    link.getForeignAttributes().forEach((name, value) -> text.append(' ').append(name).append('=').append(value));
    return text.toString();
  }

  private String link(String uri) {
    return describe(scanner.matchUriToCdtValue(uri));
  }

  @Test
  void matchesUriToLink() {
    // The query string ?x=1 is not part of the matched view, which stays ALL.
    assertEquals("TempoNewsTabLink view=ALL", link(BASE + "/tempo/news/ALL?x=1"));
  }

  @Test
  void legacyTemplatesComeFirst() {
    // The legacy social task template claims /tempo/news/entry/5, with entry 5.
    assertEquals("TempoSocialTaskLink entry=5", link(BASE + "/tempo/news/entry/5"));
    // Slot 0 of the task link holds a TaskRef whose id is the long 42.
    Object task = ((Object[]) scanner.matchUriToCdtValue(BASE + "/tempo/tasks/task/42").getValue())[0];
    assertEquals(42L, ((TaskRef) task).getId());
  }

  @Test
  void mostSpecificTemplateWins() {
    assertEquals("SitePageLink siteUrlStub=hr pageUrlStub=home", link(BASE + "/sites/hr/page/home"));
    assertEquals("SiteLink urlStub=hr", link(BASE + "/sites/hr"));
    // /tempo/news with no view falls to the base URL catch-all, whose location is the path after
    // the base without a leading slash.
    assertEquals("WebRedirectBaseUrl location=tempo/news", link(BASE + "/tempo/news"));
  }

  @Test
  void wwwPrefixIsIgnored() {
    assertEquals("TempoReportsTabLink", link("http://WWW.localhost/suite/tempo/reports"));
  }

  @Test
  void uriWithoutSchemeNamesThisServer() {
    // Without a scheme, the text is read as host and path on this server.
    assertEquals("TempoReportsTabLink", link("localhost/suite/tempo/reports"));
  }

  @Test
  void fallsBackToSafeLink() {
    // A foreign host, an empty string and a non-numeric task id each become a SafeLink holding the
    // text exactly as given.
    for (String uri : new String[] {"http://elsewhere.example/suite/tempo", "", BASE + "/tempo/tasks/task/abc"}) {
      assertEquals("SafeLink uri=" + uri, link(uri));
    }
  }

  @Test
  void matchesUriList() {
    // A single URI yields the bare link, not a one-item list.
    assertEquals("SiteLink urlStub=hr", describe(scanner.matchUriListToCdtValue(new String[] {BASE + "/sites/hr"})));
    TypedValue list = scanner.matchUriListToCdtValue(new String[] {BASE + "/sites/hr", BASE + "/tempo"});
    // Two URIs yield LIST_OF_VARIANT whose value is a TypedValue[] in input order.
    assertEquals(AppianTypeLong.LIST_OF_VARIANT, list.getInstanceType());
    TypedValue[] items = (TypedValue[]) list.getValue();
    assertEquals("SiteLink urlStub=hr", describe(items[0]));
    assertEquals("WebRedirectBaseUrl location=tempo", describe(items[1]));
    // No URIs yield an empty array rather than null.
    assertArrayEquals(new TypedValue[0], (Object[]) scanner.matchUriListToCdtValue(new String[0]).getValue());
  }

  @Test
  void tellsMobileSupportedUris() throws Exception {
    // News tab and site links are mobile-supported; the reports tab and site page links are not.
    assertTrue(scanner.isMobileSupportedUri(new URI(BASE + "/tempo/news/ALL")));
    assertTrue(scanner.isMobileSupportedUri(new URI(BASE + "/sites/hr")));
    assertFalse(scanner.isMobileSupportedUri(new URI(BASE + "/tempo/reports")));
    assertFalse(scanner.isMobileSupportedUri(new URI(BASE + "/sites/hr/page/home")));
  }

  @Test
  void matchesRecordLinks() {
    // An item URI's opaque id must resolve to a known record type; the _recordRef attribute
    // carries a different opaque value from the one in the URL.
    assertEquals("RecordLink dashboard=summary _recordRef=Y3VzdG9tZXItdXVpZC80Mg",
        link(BASE + "/tempo/records/item/Ny80Mg/view/summary"));
    // An /actions URI has no dashboard segment, yet the dashboard slot reads actions.
    assertEquals("RecordLink dashboard=actions _recordRef=Y3VzdG9tZXItdXVpZC80Mg", link(BASE + "/tempo/records/item/Ny80Mg/actions"));
    // A /ref/ URI passes its reference abc123 into _recordRef unchanged.
    assertEquals("RecordLink dashboard=news _recordRef=abc123", link(BASE + "/tempo/records/ref/abc123/view/news"));
  }

  @Test
  void unknownRecordTypeFallsBackToSafeLink() {
    // The opaque id here has no matching record type in the service, so the whole URI comes back
    // as a SafeLink.
    String uri = BASE + "/tempo/records/item/OC80Mg/view/summary";
    assertEquals("SafeLink uri=" + uri, link(uri));
  }
}
