/*
 * Wraps a matched TypedValue and reads its two stubs; /sites/hr/page/home gives site hr and page
 * home, and that URI is not mobile-supported.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import javax.xml.namespace.QName;

public class SitePageLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "SitePageLink");

  public SitePageLink(TypedValue typedValue, TypeService typeService) {
    super(typedValue, typeService);
  }

  public String getSiteUrlStub() {
    return (String) getProperty("siteUrlStub");
  }

  public String getPageUrlStub() {
    return (String) getProperty("pageUrlStub");
  }
}
