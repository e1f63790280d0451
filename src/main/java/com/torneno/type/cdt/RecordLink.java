/*
 * Record link started blank from its datatype; setDashboard fills the dashboard slot, such as
 * summary, actions or news.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;

import javax.xml.namespace.QName;

public class RecordLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "RecordLink");

  public RecordLink(TypeService typeService) {
    super(typeService, QNAME);
  }

  public void setDashboard(String dashboard) {
    setProperty("dashboard", dashboard);
  }
}
