// Stand-in for the imported URI template library: builds an unmodifiable map-backed provider.
package com.appian.uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UriTemplateProviderBuilderImpl implements UriTemplateProviderBuilder {
  private final Map<UriTemplateKey, UriTemplate> uriTemplates = new LinkedHashMap<>();
  private String hostPrefix = "";

  @Override
  public UriTemplateProviderBuilder addUriTemplate(UriTemplateKey key, UriTemplate uriTemplate) {
    uriTemplates.put(key, uriTemplate);
    return this;
  }

  @Override
  public UriTemplateProviderBuilder addUriTemplates(UriTemplateProvider provider) {
    uriTemplates.putAll(provider.getUriTemplates());
    return this;
  }

  /** Kept by the built provider for its description; the templates are left as they are. */
  @Override
  public UriTemplateProviderBuilder hostPrefix(String hostPrefix) {
    this.hostPrefix = hostPrefix;
    return this;
  }

  @Override
  public UriTemplateProvider build() {
    Map<UriTemplateKey, UriTemplate> templates = Collections.unmodifiableMap(new LinkedHashMap<>(uriTemplates));
    String prefix = hostPrefix;
    return new UriTemplateProvider() {
      @Override
      public Map<UriTemplateKey, UriTemplate> getUriTemplates() {
        return templates;
      }

      @Override
      public UriTemplate getUriTemplate(UriTemplateKey key) {
        return templates.get(key);
      }

      @Override
      public Set<Map.Entry<UriTemplateKey, UriTemplate>> entries() {
        return templates.entrySet();
      }

      @Override
      public String toString() {
        return "UriTemplateProvider [hostPrefix=" + prefix + ", templates=" + templates + "]";
      }
    };
  }
}
