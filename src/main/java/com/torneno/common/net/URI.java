/*
 * Wraps java.net.URI so the path can be replaced while scheme, authority, query and fragment are
 * kept; getters and toString read whichever instance the last setPath built.
 */
package com.torneno.common.net;

import java.net.URISyntaxException;

/**
 * A URI whose path can be changed.
 */
public class URI {
  private java.net.URI uri;

  public URI(String uri) throws URISyntaxException {
    this.uri = new java.net.URI(uri);
  }

  public String getScheme() {
    return uri.getScheme();
  }

  public String getAuthority() {
    return uri.getAuthority();
  }

  public String getPath() {
    return uri.getPath();
  }

  public void setPath(String path) throws URISyntaxException {
    uri = new java.net.URI(uri.getScheme(), uri.getAuthority(), path, uri.getQuery(), uri.getFragment());
  }

  @Override
  public String toString() {
    return uri.toString();
  }
}
