/*
 * Holds one uriTemplate element from the XML configuration: its attributes become the fields and
 * its text becomes the template string. UriTemplateMappings trims these values, checks that only
 * legacy entries carry a type, and turns each entry into a keyed template.
 */
package com.torneno.uritemplates;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * With access type NONE, only the annotated fields below are bound to XML.
 */
@XmlAccessorType(XmlAccessType.NONE)
class TemplateDefinition {
  @XmlAttribute(required = true)
  final String datatype;

  // for legacy mapping only
  @XmlAttribute(required = false)
  final String type;

  @XmlAttribute(required = false)
  final String rel;

  @XmlAttribute(required = false)
  final String legacy;

  @XmlAttribute(required = false)
  final boolean mobile;

  @XmlAttribute(required = false)
  final String scope;

  @XmlValue
  final String uriTemplate;

  /**
   * Gives JAXB an instance to fill; attributes missing from the XML keep these blank or false
   * defaults.
   */
  @SuppressWarnings("unused")
  private TemplateDefinition() {
    // required for serialization
    this.datatype = "";
    this.uriTemplate = "";

    this.type = "";
    this.legacy = "";
    this.rel = "";
    this.mobile = false;
    this.scope = "";
  }

  /**
   * The parameters come in a different order from the fields: rel, type, datatype, legacy, mobile,
   * scope, then the template text.
   */
  TemplateDefinition(String rel, String type, String datatypeQName, String legacy, boolean mobile, String scope, String uriTemplate) {
    this.rel = rel;
    this.type = type;
    this.legacy = legacy;
    this.mobile = mobile;
    this.datatype = datatypeQName;
    this.uriTemplate = uriTemplate;
    this.scope = scope;
  }

  public String getType() {
    return type;
  }

  public String getRel() {
    return rel;
  }

  public String getDatatypeQName() {
    return datatype;
  }

  /**
   * The flag is stored as text: "true" in any letter case gives true, while a missing, blank or
   * other value gives false.
   */
  public boolean isLegacy() {
    return Boolean.parseBoolean(legacy);
  }

  public boolean isMobile() {
    return mobile;
  }

  public String getScope() {
    return scope;
  }

  public String getUriTemplate() {
    return uriTemplate;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TemplateDefinition [datatype=");
    builder.append(datatype);
    builder.append(", type=");
    builder.append(type);
    builder.append(", rel=");
    builder.append(rel);
    builder.append(", scope=");
    builder.append(scope);
    builder.append(", uriTemplate=");
    builder.append(uriTemplate);
    if (isLegacy()) {
      builder.append(" legacy");
    }
    if (isMobile()) {
      builder.append(" mobile");
    }
    builder.append("]");
    return builder.toString();
  }

}
