package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.refs.SafeUri;

import javax.xml.namespace.QName;

/**
 * A link to a URI that no template recognizes.
 */
public class SafeLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "SafeLink");

  public SafeLink(TypeService typeService) {
    super(typeService, QNAME);
  }

  public void setUri(SafeUri uri) {
    setProperty("uri", uri);
  }
}
