/*
 * Pairs a SAIL application's type QName with its URI template; the SAIL provider serves each
 * template under a key built from that QName.
 */
package com.torneno.sailapp;

import com.appian.uri.UriTemplate;

import javax.xml.namespace.QName;

public class SailApplication {
  private final QName typeQName;
  private final UriTemplate uriTemplate;

  public SailApplication(QName typeQName, UriTemplate uriTemplate) {
    this.typeQName = typeQName;
    this.uriTemplate = uriTemplate;
  }

  public QName getTypeQName() {
    return typeQName;
  }

  public UriTemplate getUriTemplate() {
    return uriTemplate;
  }
}
