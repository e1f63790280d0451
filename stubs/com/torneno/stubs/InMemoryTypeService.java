// In-memory stand-in for the suite's type registry, which the host hands in: it holds the link datatypes.
package com.torneno.stubs;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SafeLink;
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
import com.torneno.type.cdt.WebRedirectBaseUrl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class InMemoryTypeService implements TypeService {
  private final Map<QName, Datatype> byQName = new HashMap<>();
  private final Map<Long, Datatype> byId = new HashMap<>();

  public InMemoryTypeService() {
    register(SafeLink.QNAME, "uri");
    register(RecordLink.QNAME, "dashboard");
    register(ProcessTaskLink.QNAME, "task");
    register(SiteLink.QNAME, "urlStub");
    register(SitePageLink.QNAME, "siteUrlStub", "pageUrlStub");
    register(TempoNewsTabLink.QNAME, "view");
    register(WebRedirectBaseUrl.QNAME, "location");
    register(TempoSocialTaskLink.QNAME, "entry");
    register(TempoNewsEntryLink.QNAME, "entry");
    register(TempoRecordTypeLink.QNAME, "recordType");
    register(TempoActionLink.QNAME, "action");
    register(TempoReportLink.QNAME, "report");
    register(TempoActionsTabLink.QNAME);
    register(TempoTasksTabLink.QNAME);
    register(TempoRecordsTabLink.QNAME);
    register(TempoReportsTabLink.QNAME);
    register(TempoSettingsLink.QNAME);
  }

  private void register(QName qualifiedName, String... properties) {
    Datatype datatype = new Datatype((long) byId.size() + 1, qualifiedName, properties);
    byQName.put(qualifiedName, datatype);
    byId.put(datatype.getId(), datatype);
  }

  @Override
  public Datatype getTypeByQualifiedName(QName qualifiedName) {
    return byQName.get(qualifiedName);
  }

  @Override
  public Datatype getDatatypeProperties(Long id) {
    return byId.get(id);
  }
}
