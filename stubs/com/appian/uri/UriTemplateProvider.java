// Stand-in for the imported URI template library: a source of templates by key.
package com.appian.uri;

import java.util.Map;
import java.util.Set;

public interface UriTemplateProvider {
  Map<UriTemplateKey, UriTemplate> getUriTemplates();

  /** The template under the key, or null. */
  UriTemplate getUriTemplate(UriTemplateKey key);

  Set<Map.Entry<UriTemplateKey, UriTemplate>> entries();
}
