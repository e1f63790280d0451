package com.torneno.type.json.net;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;

import org.json.JSONObject;

public final class UriTemplateLinksUtils {
  private UriTemplateLinksUtils() {
  }

  /** The JSON text of a link to the template: its datatype QName, rel and href. */
  public static String buildUriTemplateLink(UriTemplateKey key, UriTemplate uriTemplate) {
    return new JSONObject()
      .put("datatype", key.getDatatypeQName().toString())
      .put("rel", key.getRel())
      .put("href", uriTemplate.toString())
      .toString();
  }
}
