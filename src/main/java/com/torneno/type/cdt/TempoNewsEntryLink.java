/*
 * Names the news entry link datatype by QName; the class has no instances.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoNewsEntryLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoNewsEntryLink");

  private TempoNewsEntryLink() {
  }
}
