package com.torneno.tempo.common;

import com.appian.uri.UriTemplate;

public final class UriTemplateUtils {
  private UriTemplateUtils() {
  }

  /** True when the template is there and matches the whole URI. */
  public static boolean canMatch(UriTemplate uriTemplate, String uri) {
    return uriTemplate != null && uriTemplate.matches(uri);
  }
}
