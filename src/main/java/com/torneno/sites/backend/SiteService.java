package com.torneno.sites.backend;

/**
 * The suite's sites, handed in by the caller.
 */
public interface SiteService {
  boolean doesSiteExist(String urlStub);

  boolean doesSitePageExist(String siteUrlStub, String pageUrlStub);
}
