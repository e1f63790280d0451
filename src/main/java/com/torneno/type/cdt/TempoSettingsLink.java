/*
 * Names the settings link datatype by QName; the class has no instances.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoSettingsLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoSettingsLink");

  private TempoSettingsLink() {
  }
}
