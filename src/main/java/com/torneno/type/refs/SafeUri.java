package com.torneno.type.refs;

/**
 * A URI kept as the text it was given.
 */
public class SafeUri {
  private final String uri;

  public SafeUri(String uri) {
    this.uri = uri;
  }

  @Override
  public String toString() {
    return uri;
  }
}
