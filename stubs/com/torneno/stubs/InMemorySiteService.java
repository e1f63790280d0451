// In-memory stand-in for the suite's site store, which the host hands in.
package com.torneno.stubs;

import com.torneno.sites.backend.SiteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InMemorySiteService implements SiteService {
  private final Map<String, Set<String>> pagesBySite = new HashMap<>();

  public InMemorySiteService addSite(String urlStub, String... pageUrlStubs) {
    pagesBySite.put(urlStub, new HashSet<>(Arrays.asList(pageUrlStubs)));
    return this;
  }

  @Override
  public boolean doesSiteExist(String urlStub) {
    return pagesBySite.containsKey(urlStub);
  }

  @Override
  public boolean doesSitePageExist(String siteUrlStub, String pageUrlStub) {
    return doesSiteExist(siteUrlStub) && pagesBySite.get(siteUrlStub).contains(pageUrlStub);
  }
}
