/*
 * Gives link objects named-property access over a TypedValue whose value is an Object[] in the
 * order of the datatype's properties. The QName constructor looks up the type and starts from a
 * blank array of the right length; the other constructor wraps an existing value, such as one the
 * scanner matched. Each get or set maps the name to its slot by fetching the datatype's property
 * names from the type service again.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import java.util.Arrays;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A typed value whose value holds one slot a property, in the order of its datatype's properties.
 */
public abstract class AbstractCdt {
  static final String NAMESPACE = "urn:com:torneno:types";

  private final TypedValue typedValue;
  private final TypeService typeService;

  protected AbstractCdt(TypeService typeService, QName qualifiedName) {
    this(blank(typeService.getTypeByQualifiedName(qualifiedName)), typeService);
  }

  protected AbstractCdt(TypedValue typedValue, TypeService typeService) {
    this.typedValue = typedValue;
    this.typeService = typeService;
  }

  protected Object getProperty(String name) {
    // Throws IllegalArgumentException when the datatype has no property of that name.
    return ((Object[]) typedValue.getValue())[indexOf(name)];
  }

  protected void setProperty(String name, Object value) {
    ((Object[]) typedValue.getValue())[indexOf(name)] = value;
  }

  public Map<QName, String> getForeignAttributes() {
    return typedValue.getForeignAttributes();
  }

  public TypedValue toTypedValue() {
    return typedValue;
  }

  private static TypedValue blank(Datatype datatype) {
    // A datatype with properties siteUrlStub and pageUrlStub gets a two-slot array of nulls, so
    // every property starts unset.
    return new TypedValue(datatype.getId(), new Object[datatype.getInstanceProperties().length]);
  }

  private int indexOf(String name) {
    String[] names = typeService.getDatatypeProperties(typedValue.getInstanceType()).getInstanceProperties();
    // If a name appears twice, its first slot is used.
    int index = Arrays.asList(names).indexOf(name);
    if (index < 0) {
      throw new IllegalArgumentException("No property " + name + " in type " + typedValue.getInstanceType());
    }
    return index;
  }
}
