// Stand-in for the imported URI template library: makes templates from their text.
package com.appian.uri;

public class UriTemplateFactoryImpl implements UriTemplateFactory {
  @Override
  public UriTemplate build(String text) {
    return new UriTemplate(text);
  }
}
