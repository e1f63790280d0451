/*
 * Wraps a matched news tab link and reads its view slot, such as ALL for /tempo/news/ALL, a
 * mobile-supported URI.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import javax.xml.namespace.QName;

public class TempoNewsTabLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "TempoNewsTabLink");

  public TempoNewsTabLink(TypedValue typedValue, TypeService typeService) {
    super(typedValue, typeService);
  }

  public String getView() {
    return (String) getProperty("view");
  }
}
