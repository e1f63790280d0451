/*
 * Names the social task link datatype, which /tempo/news/entry/5 matches with entry 5.
 */
package com.torneno.type.cdt;

import javax.xml.namespace.QName;

public final class TempoSocialTaskLink {
  public static final QName QNAME = new QName(AbstractCdt.NAMESPACE, "TempoSocialTaskLink");

  private TempoSocialTaskLink() {
  }
}
