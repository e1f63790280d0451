/*
 * Root of the URI template XML document: each uriTemplate child becomes a TemplateDefinition in a
 * list that UriTemplateMappings reads.
 */
package com.torneno.uritemplates;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "uriTemplateConfig")
public class UriTemplateConfig {

  /**
   * Stays null until it is set; UriTemplateMappings checks for null before iterating.
   */
  private List<TemplateDefinition> templateDefinitions;

  @XmlElement(name = "uriTemplate")
  public List<TemplateDefinition> getTemplateDefinitions() {
    return templateDefinitions;
  }

  public void setTemplateDefinitions(List<TemplateDefinition> templateDefinitions) {
    this.templateDefinitions = templateDefinitions;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UriTemplateConfig [templateDefinitions=");
    builder.append(templateDefinitions);
    builder.append("]");
    return builder.toString();
  }

}
