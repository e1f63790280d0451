package com.torneno.uritemplates;

import com.torneno.ap2.environment.EnvironmentUtils;
import com.torneno.common.net.URI;
import com.torneno.sites.backend.SiteService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.SiteLink;
import com.torneno.type.cdt.SitePageLink;
import com.torneno.type.cdt.TempoNewsTabLink;
import com.torneno.type.cdt.WebRedirectBaseUrl;

import java.net.URISyntaxException;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Maps a start page URL to a link CDT through the scanner, then decides by that CDT's QName.
 */
public class UriTemplateLandingPageVerifierImpl implements UriTemplateLandingPageVerifier {
  private final TypeService typeService;
  private final UriTemplateScanner scanner;
  private final SiteService siteService;


  public UriTemplateLandingPageVerifierImpl(TypeService typeService, UriTemplateScanner scanner, SiteService siteService) {
    this.typeService = typeService;
    this.scanner = scanner;
    this.siteService = siteService;
  }

  @Override
  public boolean isStartPageValidForGroups(String startPage) {
    return isLinkAllowed(VALID_STUBS_GROUPS, startPage);
  }

  @Override
  public boolean isStartPageValidDefault(String startPage) {
    return isLinkAllowed(VALID_STUBS_DEFAULT, startPage);
  }

  // Encapsulated in VALID_STUBS_GROUPS, add new non-event non-tempo pages here instead
  private boolean isLinkAllowed(Set<String> stubs, String rawUrl) {
    // Only a syntax error yields false. Other exceptions from the scanner or type service
    // propagate.
    try {
      URI asUri = new URI(rawUrl);

      // Stripping trailing slashes makes "/tempo/" and "/tempo" match the same template. A path
      // made only of slashes becomes empty. A URI with no path, such as "host:8080/x", is left as it is.
      while(asUri.getPath() != null && asUri.getPath().endsWith("/")) {
        // Strip all trailing slashes from path
        asUri.setPath(asUri.getPath().substring(0, asUri.getPath().length() - 1));
      }

      String url = asUri.toString();
      TypedValue link = scanner.matchUriToCdtValue(url);
      Long type = link.getInstanceType();
      QName qName = typeService.getDatatypeProperties(type).getQualifiedName();

      if (WebRedirectBaseUrl.QNAME.equals(qName)) {
        WebRedirectBaseUrl cdt = new WebRedirectBaseUrl(link, typeService);
        // This is the only branch where the two stub sets give different answers.
        return stubs.contains(cdt.getLocation());
      }
      else if (TempoNewsTabLink.QNAME.equals(qName)) {
        // Only allows non-event Tempo news tabs
        TempoNewsTabLink cdt = new TempoNewsTabLink(link, typeService);
        String view = cdt.getView();
        // "ALL" is accepted literally. Any other view must be a known tab suffix.
        return view.equals("ALL") || (NewsViewTabs.getViewTabBySuffix(view) != null);
      }
      else if (SiteLink.QNAME.equals(qName)) {
        return doesSiteExist(link);
      }
      else if (SitePageLink.QNAME.equals(qName)) {
        return doesSitePageExist(link);
      }
      else if (ProcessTaskLink.QNAME.equals(qName)) {
        // Checked against the slash-stripped URI, not the CDT value.
        return verifyDynamicContextIsTempo(asUri);
      }
      // Note - If you add a new CDT property, remember to add it to the QName whitelist TEMPO_LINK_TYPES
      return TEMPO_LINK_TYPES.contains(qName);
    }
    catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * The check uses index 2 because splitting a path with a leading "/" yields an empty first
   * element: "/startform/tempo/x" becomes ["", "startform", "tempo", "x"].
   */
  boolean verifyDynamicContextIsTempo(URI asUri) {
    // The asUri path should be of the form "/startform/tempo/ ..." but could be "/startform/portal" as well.
    // So we check that the 2nd element of the path is "tempo" -- if so -- valid, otherwise invalid.
    // Accomplish this by splitting on "/"
    String[] path = asUri.getPath().split("/");
    return path[2].equals(EnvironmentUtils.Environment.TEMPO.getId());
  }

  /**
   * Passes only if a site with the link's URL stub exists.
   */
  boolean doesSiteExist(TypedValue link) {
    SiteLink cdt = new SiteLink(link, typeService);
    String urlStub = cdt.getUrlStub();
    return siteService.doesSiteExist(urlStub);
  }

  /**
   * Both stubs are needed because a page is looked up within its site.
   */
  boolean doesSitePageExist(TypedValue link) {
    SitePageLink cdt = new SitePageLink(link, typeService);
    String pageUrlStub = cdt.getPageUrlStub();
    String siteUrlStub = cdt.getSiteUrlStub();
    return siteService.doesSitePageExist(siteUrlStub, pageUrlStub);
  }
}
