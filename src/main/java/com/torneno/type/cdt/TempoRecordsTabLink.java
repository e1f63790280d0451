/*
 * Names the records tab datatype, one of the four application-scoped templates.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoRecordsTabLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoRecordsTabLink");

  private TempoRecordsTabLink() {
  }
}
