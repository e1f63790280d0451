package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import javax.xml.namespace.QName;

/**
 * A location under the suite's base URI that no more specific template matches.
 */
public class WebRedirectBaseUrl extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "WebRedirectBaseUrl");

  public WebRedirectBaseUrl(TypedValue typedValue, TypeService typeService) {
    super(typedValue, typeService);
  }

  public String getLocation() {
    return (String) getProperty("location");
  }
}
