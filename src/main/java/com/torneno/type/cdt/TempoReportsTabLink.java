/*
 * Names the reports tab datatype: it is application-scoped, but its URI is not mobile-supported.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoReportsTabLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoReportsTabLink");

  private TempoReportsTabLink() {
  }
}
