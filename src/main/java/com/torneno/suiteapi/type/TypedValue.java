/*
 * Carries a type id, a replaceable value and foreign attributes. For link types the value is an
 * Object[] with one slot per datatype property; extra data such as _recordRef goes into the
 * attribute map.
 */
package com.torneno.suiteapi.type;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A value together with the id of its type, and the foreign attributes it carries.
 */
public class TypedValue {
  private final Long instanceType;
  private Object value;
  /**
   * getForeignAttributes returns this map itself, so callers add attributes by writing to it.
   */
  private final Map<QName, String> foreignAttributes = new HashMap<>();

  public TypedValue(Long instanceType) {
    this(instanceType, null);
  }

  public TypedValue(Long instanceType, Object value) {
    this.instanceType = instanceType;
    this.value = value;
  }

  public Long getInstanceType() {
    return instanceType;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public Map<QName, String> getForeignAttributes() {
    return foreignAttributes;
  }
}
