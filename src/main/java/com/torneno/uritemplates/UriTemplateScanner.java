/*
 * Matches a URI, or a list of referrer URIs, to a typed link value, and reports mobile support.
 */
package com.torneno.uritemplates;

import com.torneno.common.net.URI;
import com.torneno.suiteapi.type.TypedValue;

public interface UriTemplateScanner {
  TypedValue matchUriListToCdtValue(String referrerUri[]);

  TypedValue matchUriToCdtValue(String uri);

  boolean isMobileSupportedUri(URI uri);
}
