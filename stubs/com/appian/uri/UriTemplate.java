// Stand-in for the imported URI template library: matching is handed on to Spring's UriTemplate.
package com.appian.uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UriTemplate {
  private final org.springframework.web.util.UriTemplate template;

  public UriTemplate(String text) {
    this.template = new org.springframework.web.util.UriTemplate(text);
  }

  /** True when the whole URI fits the template. */
  public boolean matches(String uri) {
    return template.matches(uri);
  }

  /** The value of each template variable in the URI. */
  public Map<String, Object> match(String uri) {
    return new LinkedHashMap<String, Object>(template.match(uri));
  }

  @Override
  public String toString() {
    return template.toString();
  }
}
