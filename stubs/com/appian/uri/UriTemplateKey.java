// Stand-in for the imported URI template library: the key a template is registered under.
package com.appian.uri;

import java.util.Objects;

import javax.xml.namespace.QName;

public final class UriTemplateKey {
  private final QName datatypeQName;
  private final String rel;
  private final String type;
  private final String scope;

  private UriTemplateKey(Builder builder) {
    this.datatypeQName = builder.datatypeQName;
    this.rel = builder.rel;
    this.type = builder.type;
    this.scope = builder.scope;
  }

  public static Builder builder(QName datatypeQName) {
    return new Builder(datatypeQName);
  }

  public QName getDatatypeQName() {
    return datatypeQName;
  }

  public String getRel() {
    return rel;
  }

  public String getType() {
    return type;
  }

  public String getScope() {
    return scope;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UriTemplateKey)) {
      return false;
    }
    UriTemplateKey other = (UriTemplateKey) o;
    return datatypeQName.equals(other.datatypeQName) && rel.equals(other.rel) && type.equals(other.type)
      && scope.equals(other.scope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(datatypeQName, rel, type, scope);
  }

  @Override
  public String toString() {
    return "UriTemplateKey [datatype=" + datatypeQName + ", rel=" + rel + ", type=" + type + ", scope=" + scope + "]";
  }

  public static final class Builder {
    private final QName datatypeQName;
    private String rel = "";
    private String type = "";
    private String scope = "";

    private Builder(QName datatypeQName) {
      this.datatypeQName = datatypeQName;
    }

    public Builder setRel(String rel) {
      this.rel = rel;
      return this;
    }

    public Builder setType(String type) {
      this.type = type;
      return this;
    }

    public Builder setScope(String scope) {
      this.scope = scope;
      return this;
    }

    public UriTemplateKey build() {
      return new UriTemplateKey(this);
    }
  }
}
