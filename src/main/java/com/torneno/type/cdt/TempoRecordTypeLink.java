/*
 * Names the record type link datatype by QName; the class has no instances.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoRecordTypeLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoRecordTypeLink");

  private TempoRecordTypeLink() {
  }
}
