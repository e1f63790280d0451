// Stand-in for the imported URI template library: makes templates from their text.
package com.appian.uri;

public interface UriTemplateFactory {
  UriTemplate build(String text);
}
