package com.torneno.suiteapi.type;

import javax.xml.namespace.QName;

/**
 * A registered type: its id, qualified name and the names of its properties, in slot order.
 */
public class Datatype {
  private final Long id;
  private final QName qualifiedName;
  private final String[] instanceProperties;

  public Datatype(Long id, QName qualifiedName, String... instanceProperties) {
    this.id = id;
    this.qualifiedName = qualifiedName;
    this.instanceProperties = instanceProperties;
  }

  public Long getId() {
    return id;
  }

  public QName getQualifiedName() {
    return qualifiedName;
  }

  public String[] getInstanceProperties() {
    return instanceProperties;
  }
}
