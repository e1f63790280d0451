package com.torneno.uritemplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.record.data.RecordService;
import com.torneno.record.ui.OpaqueUrlBuilder;
import com.torneno.stubs.InMemoryRecordTypeService;
import com.torneno.stubs.InMemorySiteService;
import com.torneno.stubs.InMemoryTypeService;

import org.junit.jupiter.api.Test;

class UriTemplateLandingPageVerifierImplTest {
  private static final String BASE = "http://localhost/suite";
  private final InMemoryTypeService types = new InMemoryTypeService();
  /**
   * The record type service is empty, so no opaque record URL can resolve here.
   */
  private final UriTemplateLandingPageVerifier verifier = new UriTemplateLandingPageVerifierImpl(types,
      new UriTemplateScannerImpl(types, new InMemoryRecordTypeService(), new RecordService() {
      }, new OpaqueUrlBuilder()), new InMemorySiteService().addSite("hr", "home"));

  /** "groups/default" verdicts for the start page. */
  private String verdicts(String startPage) {
    // Joining both verdicts, such as true/false, lets one assertion check both methods.
    return verifier.isStartPageValidForGroups(startPage) + "/" + verifier.isStartPageValidDefault(startPage);
  }

  @Test
  void verifiesStartPagesForGroups() {
    assertTrue(verifier.isStartPageValidForGroups(BASE + "/tempo/news"));
    assertFalse(verifier.isStartPageValidForGroups(BASE + "/apps"));
  }

  @Test
  void verifiesStartPagesByDefault() {
    assertTrue(verifier.isStartPageValidDefault(BASE + "/apps"));
    assertFalse(verifier.isStartPageValidDefault(BASE + "/nowhere"));
  }

  @Test
  void trailingSlashesAreStripped() {
    // /tempo/ with a trailing slash passes both ways, as the bare path would.
    assertEquals("true/true", verdicts(BASE + "/tempo/"));
  }

  @Test
  void newsTabs() {
    // ALL and following, a NewsViewTabs suffix, pass; bogus fails both.
    assertEquals("true/true", verdicts(BASE + "/tempo/news/ALL"));
    assertEquals("true/true", verdicts(BASE + "/tempo/news/following"));
    assertEquals("false/false", verdicts(BASE + "/tempo/news/bogus"));
  }

  @Test
  void sitesAndPagesMustExist() {
    assertEquals("true/true", verdicts(BASE + "/sites/hr"));
    assertEquals("true/true", verdicts(BASE + "/sites/hr/page/home"));
    // Matching the site or page template is not enough: nope and none are absent from the site
    // service, so both verdicts are false.
    assertEquals("false/false", verdicts(BASE + "/sites/nope"));
    assertEquals("false/false", verdicts(BASE + "/sites/hr/page/none"));
  }

  @Test
  void tasksAndOtherLinks() {
    assertEquals("true/true", verdicts(BASE + "/tempo/tasks/task/42"));
    // abc is not a numeric task id; the scanner turns that URI into a SafeLink, and the verifier
    // refuses it.
    assertEquals("false/false", verdicts(BASE + "/tempo/tasks/task/abc"));
    assertEquals("true/true", verdicts(BASE + "/tempo/reports"));
    // Same context path on another host, and still refused.
    assertEquals("false/false", verdicts("http://elsewhere.example/suite/tempo"));
  }

  @Test
  void malformedStartPagesAreRefused() {
    // A space in the host, an empty string and a scheme-less address with a port are all refused
    // without an exception.
    assertEquals("false/false", verdicts("http://local host"));
    assertEquals("false/false", verdicts(""));
    assertEquals("false/false", verdicts("localhost:8080/suite/tempo"));
  }
}
