// Stand-in for the imported URI template library: gathers templates into a provider.
package com.appian.uri;

public interface UriTemplateProviderBuilder {
  UriTemplateProviderBuilder addUriTemplate(UriTemplateKey key, UriTemplate uriTemplate);

  UriTemplateProviderBuilder addUriTemplates(UriTemplateProvider provider);

  UriTemplateProviderBuilder hostPrefix(String hostPrefix);

  UriTemplateProvider build();
}
