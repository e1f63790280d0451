/*
 * Only names the TempoActionLink datatype's QName; it cannot be instantiated.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoActionLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoActionLink");

  private TempoActionLink() {
  }
}
