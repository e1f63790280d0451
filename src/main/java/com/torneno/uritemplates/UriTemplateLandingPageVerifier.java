/*
 * Declares the start-page checks and the whitelists they use. UriTemplateLandingPageVerifierImpl
 * matches a URL to a link value, then accepts it in one of three ways: by stub set, by a
 * type-specific check, or by membership in TEMPO_LINK_TYPES.
 */
package com.torneno.uritemplates;

import com.torneno.ap2.environment.EnvironmentUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SiteLink;
import com.torneno.type.cdt.SitePageLink;
import com.torneno.type.cdt.TempoActionLink;
import com.torneno.type.cdt.TempoActionsTabLink;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.TempoNewsTabLink;
import com.torneno.type.cdt.TempoRecordTypeLink;
import com.torneno.type.cdt.TempoRecordsTabLink;
import com.torneno.type.cdt.TempoReportLink;
import com.torneno.type.cdt.TempoReportsTabLink;
import com.torneno.type.cdt.TempoSettingsLink;
import com.torneno.type.cdt.TempoSocialTaskLink;
import com.torneno.type.cdt.TempoTasksTabLink;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.xml.namespace.QName;

public interface UriTemplateLandingPageVerifier {

  /**
   * Checks the start page against the narrower stub set, VALID_STUBS_GROUPS.
   */
  boolean isStartPageValidForGroups(String startPage);

  /**
   * Checks the start page against VALID_STUBS_DEFAULT, which also admits the apps portal and
   * designer stubs.
   */
  boolean isStartPageValidDefault(String startPage);

  /**
   * These link types are accepted when no type-specific check applies. The news tab, site, site
   * page and process task types listed here are instead decided by their own branches in the
   * implementation.
   */
  public static final Set<QName> TEMPO_LINK_TYPES = ImmutableSet.<QName>builder()
    .add(TempoNewsEntryLink.QNAME)
    .add(TempoSocialTaskLink.QNAME)

    .add(TempoNewsTabLink.QNAME)
    .add(TempoActionsTabLink.QNAME)
    .add(TempoTasksTabLink.QNAME)
    .add(TempoRecordsTabLink.QNAME)
    .add(TempoRecordTypeLink.QNAME)
    .add(TempoReportsTabLink.QNAME)

    .add(TempoActionsTabLink.QNAME)
    .add(TempoActionLink.QNAME)
    .add(ProcessTaskLink.QNAME)

    .add(RecordLink.QNAME)

    .add(TempoReportLink.QNAME)

    .add(TempoSettingsLink.QNAME)

    .add(SiteLink.QNAME)
    .add(SitePageLink.QNAME)
  .build();

  /**
   * Redirect locations allowed for groups: the Tempo stub, the Tempo news-tab stub, admin and
   * design.
   */
  public static final Set<String> VALID_STUBS_GROUPS = ImmutableSet.<String>builder()
    .add(EnvironmentUtils.Environment.TEMPO.getId())
    .add("admin")
    .add("design")
    .add(EnvironmentUtils.Environment.TEMPO.getId() + "/" + Constants.MenuItem.NEWS.getSuffix())
  .build();

  public static final Set<String> VALID_STUBS_DEFAULT = ImmutableSet.<String>builder()
    .addAll(UriTemplateLandingPageVerifier.VALID_STUBS_GROUPS)
    .add(EnvironmentUtils.Environment.APPS_PORTAL.getId())
    .add(EnvironmentUtils.Environment.DESIGNER.getId())
  .build();
}
