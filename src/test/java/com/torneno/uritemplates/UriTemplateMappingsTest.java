package com.torneno.uritemplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SiteLink;
import com.torneno.type.cdt.SitePageLink;
import com.torneno.type.cdt.TempoActionsTabLink;
import com.torneno.type.cdt.TempoNewsTabLink;
import com.torneno.type.cdt.TempoRecordsTabLink;
import com.torneno.type.cdt.TempoReportsTabLink;
import com.torneno.type.cdt.TempoTasksTabLink;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class UriTemplateMappingsTest {
  private static final String BASE = "http://localhost/suite";
  /**
   * The tab datatypes expected both in the application scope and among the serialized links.
   */
  private static final Set<QName> TABS = Set.of(TempoActionsTabLink.QNAME, TempoTasksTabLink.QNAME,
      TempoRecordsTabLink.QNAME, TempoReportsTabLink.QNAME);

  @Test
  void loadsTemplatesFromConfig() {
    UriTemplateMappings mappings = UriTemplateMappings.get();
    Map<UriTemplateKey, UriTemplate> templates = mappings.getUriTemplateProvider().getUriTemplates();
    assertEquals(17, templates.size());
    templates.values().forEach(t -> assertTrue(t.toString().startsWith(BASE + "/"), t.toString()));
    // Variables keep the property names of the matching datatype, so siteUrlStub and pageUrlStub
    // fill the SitePageLink slots.
    assertEquals(BASE + "/sites/{siteUrlStub}/page/{pageUrlStub}",
        templates.get(UriTemplateKey.builder(SitePageLink.QNAME).build()).toString());
    // The record link with rel bookmark-actions comes from the conformant provider, and its
    // template ends in /actions after the opaque id.
    assertEquals(BASE + "/tempo/records/item/{opaqueId}/actions", mappings.getConformantUriTemplateProvider()
        .getUriTemplate(UriTemplateKey.builder(RecordLink.QNAME).setRel("bookmark-actions").build()).toString());

    Set<QName> scoped = new HashSet<>();
    // Keys may differ by rel, so only their datatype QNames are gathered and compared as a set.
    mappings.getUriTemplatesByScope(UriTemplateScope.APPLICATION).keySet().forEach(k -> scoped.add(k.getDatatypeQName()));
    assertEquals(TABS, scoped);

    Set<QName> mobile = new HashSet<>();
    mappings.getMobileUriTemplateKeySet().forEach(k -> mobile.add(k.getDatatypeQName()));
    assertEquals(Set.of(TempoNewsTabLink.QNAME, TempoActionsTabLink.QNAME, TempoTasksTabLink.QNAME, SiteLink.QNAME), mobile);
  }

  @Test
  void serializesApplicationTemplates() {
    JSONArray plain = new JSONArray(UriTemplateJsonSerialization.getApplicationUriTemplatesSerialized(false));
    Set<String> links = new HashSet<>();
    Set<QName> datatypes = new HashSet<>();
    for (Object link : plain) {
      JSONObject json = new JSONObject((String) link);
      datatypes.add(QName.valueOf(json.getString("datatype")));
      // Application templates are keyed without a rel, which serializes as an empty string.
      assertEquals("", json.getString("rel"));
      assertTrue(json.getString("href").startsWith(BASE + "/tempo/"));
      links.add((String) link);
    }
    assertEquals(TABS, datatypes);

    // true asks for the escaped form; it must still parse as a JSON array of four strings.
    JSONArray escaped = new JSONArray(UriTemplateJsonSerialization.getApplicationUriTemplatesSerialized(true));
    assertEquals(4, escaped.length());
    for (Object link : escaped) {
      // Each escaped entry starts with a backslash before each quote, and unescapeJavaScript must
      // turn it back into one of the plain links.
      assertTrue(((String) link).startsWith("{\\\"datatype\\\":"), (String) link);
      assertTrue(links.contains(StringEscapeUtils.unescapeJavaScript((String) link)));
    }
  }
}
