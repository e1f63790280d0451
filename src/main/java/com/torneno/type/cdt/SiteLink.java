/*
 * Wraps a matched TypedValue and reads its urlStub slot; /sites/hr gives hr, and that URI counts
 * as mobile-supported.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import javax.xml.namespace.QName;

public class SiteLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "SiteLink");

  public SiteLink(TypedValue typedValue, TypeService typeService) {
    super(typedValue, typeService);
  }

  public String getUrlStub() {
    return (String) getProperty("urlStub");
  }
}
