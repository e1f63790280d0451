/*
 * Names the tasks tab datatype, both application-scoped and mobile-supported in the mapping tests.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoTasksTabLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoTasksTabLink");

  private TempoTasksTabLink() {
  }
}
