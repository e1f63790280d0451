/*
 * Names the report link datatype by QName; it cannot be instantiated.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoReportLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoReportLink");

  private TempoReportLink() {
  }
}
