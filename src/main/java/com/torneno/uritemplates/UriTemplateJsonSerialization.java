/*
 * Turns the application-scoped templates from the UriTemplateMappings singleton into a JSON array
 * of link strings, one per template. Each string can be escaped for embedding in JavaScript.
 */
package com.torneno.uritemplates;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;
import com.torneno.type.json.net.UriTemplateLinksUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;

public final class UriTemplateJsonSerialization {
  private UriTemplateJsonSerialization() {
  }

  public static JSONArray getApplicationUriTemplates(boolean shouldEscapeJavaScript) {
    // A new map is built on each call, so the array's order follows hash iteration and is not
    // fixed.
    final Map<UriTemplateKey, UriTemplate> uriTemplates = UriTemplateMappings.get().getUriTemplatesByScope(UriTemplateScope.APPLICATION);
    final List<String> templateLinks = new ArrayList<String>(uriTemplates.size());
    final Iterator<Entry<UriTemplateKey, UriTemplate>> it = uriTemplates.entrySet().iterator();
    while (it.hasNext()) {
      final Entry<UriTemplateKey, UriTemplate> entry = it.next();
      final String template = UriTemplateLinksUtils.buildUriTemplateLink(entry.getKey(), entry.getValue());
      // Escaping applies to each link string before it enters the array, not to the finished JSON.
      if (shouldEscapeJavaScript) {
        templateLinks.add(StringEscapeUtils.escapeJavaScript(template));
      } else {
        templateLinks.add(template);
      }
    }
    return new JSONArray(templateLinks);
  }

  public static String getApplicationUriTemplatesSerialized(boolean shouldEscapeJavaScript) {
    return getApplicationUriTemplates(shouldEscapeJavaScript).toString();
  }
}
