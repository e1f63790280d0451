/*
 * Names the actions tab datatype, one of the application-scoped and mobile templates.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoActionsTabLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoActionsTabLink");

  private TempoActionsTabLink() {
  }
}
