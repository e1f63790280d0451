/*
 * Turns URI strings into typed link values. Each URI is first checked against the configured
 * server authority and context path. It is then rebased onto the configured base URI and tried
 * against the legacy templates in a fixed order: social task, process task, record actions, record
 * reference, record. If none of those match, the conformant templates are tried and the one with
 * the most "/"-separated segments wins. A URI that fails validation, matches nothing, or throws is
 * wrapped in a SafeLink. All templates are read once in the constructor and reused on every call.
 */
package com.torneno.uritemplates;

import static com.torneno.tempo.common.UriTemplateUtils.canMatch;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;
import com.appian.uri.UriTemplateProvider;
import com.torneno.common.net.URI;
import com.torneno.record.data.RecordService;
import com.torneno.record.domain.RecordId;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.record.service.RecordTypeService;
import com.torneno.record.ui.OpaqueUrlBuilder;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.cdt.AbstractCdt;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.TempoSocialTaskLink;
import com.torneno.type.refs.RecordReferenceConverter;
import com.torneno.type.refs.RecordReferenceConverterImpl;
import com.torneno.type.refs.RecordReferenceRef;
import com.torneno.type.refs.SafeUri;
import com.torneno.type.refs.TaskRef;
import com.torneno.type.refs.TaskRefImpl;
import com.google.common.annotations.VisibleForTesting;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;

public class UriTemplateScannerImpl implements UriTemplateScanner {
    private static final String WWW = "www.";

    private final TypeService typeService;
    /**
     * Conformant templates by key: scanned in full for each URI that no legacy template matches,
     * and looked up by isMobileSupportedUri.
     */
    private final Map<UriTemplateKey, UriTemplate> uriTemplates;
    /**
     * Keys tested by isMobileSupportedUri; a key with no entry in uriTemplates is skipped there.
     */
    private final Set<UriTemplateKey> mobileUriTemplateKeys;
    private final UriTemplate legacyRecordLink;
    private final UriTemplate legacyRecordActionLink;
    private final UriTemplate legacyProcessTaskLink;
    private final UriTemplate legacyRecordLink_RecordRef;
    @Deprecated
    private final UriTemplate ambiguousSocialTaskLink;

    /**
     * The three legacy record keys share the RecordLink type and differ only in rel: bookmark
     * here, none for the record-reference form, bookmark actions for the actions form.
     */
    private static final UriTemplateKey LEGACY_RECORD_TEMPLATE_KEY = UriTemplateKey.builder(RecordLink.QNAME).setRel(Constants.LinkRel.BOOKMARK.toString()).build();
    private static final UriTemplateKey LEGACY_RECORD_RECORDREF_TEMPLATE_KEY = UriTemplateKey.builder(RecordLink.QNAME).build();
    private static final UriTemplateKey LEGACY_RECORD_ACTION_TEMPLATE_KEY = UriTemplateKey.builder(RecordLink.QNAME).setRel(Constants.LinkRel.BOOKMARK_ACTIONS.toString()).build();

    private static final UriTemplateKey LEGACY_PROCESS_TASK_TEMPLATE_KEY = UriTemplateKey.builder(ProcessTaskLink.QNAME).build();
    @Deprecated
    private UriTemplateKey ambiguousNewsLinkContext = UriTemplateKey.builder(TempoNewsEntryLink.QNAME).setRel(Constants.LinkRel.BOOKMARK.toString()).build();
    @Deprecated
    private UriTemplateKey ambiguousSocialTaskLinkContext = UriTemplateKey.builder(TempoSocialTaskLink.QNAME).setRel(Constants.LinkRel.BOOKMARK.toString()).build();

    private static final Logger LOG = Logger.getLogger(UriTemplateScannerImpl.class);
    /**
     * Read once when the class loads; supplies the context path, base URI and server authority
     * that all matching depends on.
     */
    private static final SuiteConfiguration CONFIG = ConfigurationFactory.getConfiguration(SuiteConfiguration.class);

    private final RecordTypeService recordTypeService;
    private final RecordService recordService;
    private final OpaqueUrlBuilder builder;

    /**
     * Legacy templates come from the general provider by key, while the conformant map and mobile
     * key set come from their own sources in UriTemplateMappings.
     */
    public UriTemplateScannerImpl(TypeService typeService, RecordTypeService recordTypeService, RecordService recordService, OpaqueUrlBuilder builder) {
        final UriTemplateProvider provider = UriTemplateMappings.get().getUriTemplateProvider();

        this.builder = builder;
        this.recordService = recordService;
        this.recordTypeService = recordTypeService;
        this.typeService = typeService;
        legacyRecordLink = provider.getUriTemplate(LEGACY_RECORD_TEMPLATE_KEY);
        legacyRecordLink_RecordRef = provider.getUriTemplate(LEGACY_RECORD_RECORDREF_TEMPLATE_KEY);
        legacyRecordActionLink = provider.getUriTemplate(LEGACY_RECORD_ACTION_TEMPLATE_KEY);
        legacyProcessTaskLink = provider.getUriTemplate(LEGACY_PROCESS_TASK_TEMPLATE_KEY);
        ambiguousSocialTaskLink = provider.getUriTemplate(ambiguousSocialTaskLinkContext);
        uriTemplates = UriTemplateMappings.get().getConformantUriTemplateProvider().getUriTemplates();
        mobileUriTemplateKeys = UriTemplateMappings.get().getMobileUriTemplateKeySet();
    }

    @Override
    public TypedValue matchUriListToCdtValue(String[] uris) {
        final List<TypedValue> extracted = new ArrayList<>();
        if (uris.length == 1) {
            return matchUriToCdtValue(uris[0]);
        }

        for (String uri : uris) {
            extracted.add(matchUriToCdtValue(uri));
        }
        return new TypedValue(AppianTypeLong.LIST_OF_VARIANT, extracted.toArray(new TypedValue[extracted.size()]));
    }

    @Override
    public TypedValue matchUriToCdtValue(String uri) {
        try {
            URI parsedUri = new URI(uri);
            // Without a scheme, a value like "host/ctx/page" parses with the host inside the path,
            // which would break both the context path check and the substring below.
            if (parsedUri.getScheme() == null) {
                // as in isValidUri, so that the path no longer holds the host
                parsedUri = new URI("http://" + uri);
            }
            if (isValidUri(parsedUri, CONFIG)) {
                // With context path "suite", path "/suite/tempo/x" loses its first 6 characters
                // and becomes base URI + "/tempo/x"; isValidUri has already ensured the path
                // starts with that prefix.
                final String path = "/" + CONFIG.getContextPath();
                final String normalizedUri = CONFIG.getBaseUri() + parsedUri.getPath().substring(path.length());

                // The first legacy template that matches wins, so the order of these checks
                // decides which builder handles a URI that several templates could match.
                if (canMatch(ambiguousSocialTaskLink, normalizedUri)) {
                    return buildConformantTemplateLink(normalizedUri, ambiguousSocialTaskLinkContext, ambiguousSocialTaskLink);
                } else if (canMatch(legacyProcessTaskLink, normalizedUri)) {
                    return buildProcessTaskLink(normalizedUri);
                } else if (canMatch(legacyRecordActionLink, normalizedUri)) {
                    return buildRecordLinkActions(normalizedUri);
                } else if (canMatch(legacyRecordLink_RecordRef, normalizedUri)) {
                    return buildRecordLink_RecordRef(normalizedUri);
                } else if (canMatch(legacyRecordLink, normalizedUri)) {
                    return buildRecordLink(normalizedUri);
                } else {
                    // Use the most specific match. We get the specificity (# of path segments) by splitting the URI template
                    // on "/".
                    TypedValue bestMatch = null;
                    int bestMatchSize = 0;
                    // A template such as "a/b/c" splits into 3 parts; because the comparison is
                    // strict, a tie keeps whichever template was found first.
                    for (UriTemplateKey templateKey : uriTemplates.keySet()) {
                        UriTemplate uriTemplate = uriTemplates.get(templateKey);
                        if (canMatch(uriTemplate, normalizedUri) && uriTemplate.toString().split("/").length > bestMatchSize) {
                            // A link is built for each template that beats the current best, not
                            // only for the final winner.
                            bestMatch = buildConformantTemplateLink(normalizedUri, templateKey, uriTemplate);
                            bestMatchSize = uriTemplate.toString().split("/").length;
                        }
                    }
                    if (bestMatch != null) {
                        return bestMatch;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure lands here, for example a NumberFormatException from a non-numeric task
            // id or a failed record lookup, and the URI then falls back to a SafeLink.
            LOG.error("Could not create RecordLink for uri [" + uri + "] -- fallback is SafeLink. Exception: " + e);
        }

        // Reached on an invalid URI, on no match, or after an exception; the original string is
        // wrapped, not the normalized one.
        return buildFallbackLink(uri);
    }

    @Override
    public boolean isMobileSupportedUri(URI uri) {
        String uriString = uri.toString();
        for (UriTemplateKey templateKey : mobileUriTemplateKeys) {
            UriTemplate uriTemplate = uriTemplates.get(templateKey);
            if (uriTemplate != null && canMatch(uriTemplate, uriString)) {
                return true;
            }
        }
        return false;
    }

    private TypedValue buildFallbackLink(String uri) {
        SafeLink fallBackCdt = new SafeLink(typeService);
        fallBackCdt.setUri(new SafeUri(uri));
        return fallBackCdt.toTypedValue();
    }

    /**
     * Template variables become field values on a blank value of the key's datatype, and
     * CdtModelFactory fills them in.
     */
    private TypedValue buildConformantTemplateLink(String normalizedUrl, UriTemplateKey templateContext, UriTemplate uriTemplate) {
        final TypedValue tv = getBlankTypedValue(templateContext);
        final Map<String, Object> fieldValues = uriTemplate.match(normalizedUrl);
        final AbstractCdt cdt = CdtModelFactory.create(tv, typeService, fieldValues);

        return cdt.toTypedValue();
    }

    /**
     * Opaque id from the URL is resolved to a record id, converted to a record reference, and made
     * opaque again; the link carries that reference plus the URL's dashboard.
     */
    private TypedValue buildRecordLink(String normalizedUrl) throws Exception {
        final RecordLink link = new RecordLink(typeService);
        final Map<String, Object> match = legacyRecordLink.match(normalizedUrl);

        final String opaqueParam = (String) match.get("opaqueId");
        RecordId<RecordTypeWithDefaultFilters> id = builder.makeRecordUrlTransparent(recordTypeService, recordService, opaqueParam);

        //convert Id -> RecordReferenceRef -> OpaqueId
        RecordReferenceConverter converter = new RecordReferenceConverterImpl(typeService);
        RecordReferenceRef recordRef = converter.toRecordRef(id.getRecordType(), id.getRecordId());
        String opaqueRef = builder.makeRecordReferenceOpaque(recordRef);

        //place opaqueRef in _recordRef
        link.getForeignAttributes().put(new QName("_recordRef"), opaqueRef);

        final String dashboard = (String) match.get("dashboard");
        link.setDashboard(dashboard);
        return link.toTypedValue();
    }

    /**
     * This form already carries the opaque reference, so it is copied straight into _recordRef
     * with no lookup.
     */
    private TypedValue buildRecordLink_RecordRef(String normalizedUrl) throws Exception {
        final RecordLink link = new RecordLink(typeService);
        final Map<String, Object> match = legacyRecordLink_RecordRef.match(normalizedUrl);

        //place opaqueRef in _recordRef
        link.getForeignAttributes().put(new QName("_recordRef"), (String) match.get("_recordRef"));

        link.setDashboard((String) match.get("dashboard"));
        return link.toTypedValue();
    }

    /**
     * Same id-to-reference conversion as buildRecordLink, but the dashboard is always "actions"
     * rather than read from the URL.
     */
    private TypedValue buildRecordLinkActions(String normalizedUrl) throws Exception {
        final RecordLink link = new RecordLink(typeService);
        final Map<String, Object> match = legacyRecordActionLink.match(normalizedUrl);
        
        final String opaqueParam = (String) match.get("opaqueId");
        RecordId<RecordTypeWithDefaultFilters> id = builder.makeRecordUrlTransparent(recordTypeService, recordService, opaqueParam);

        //convert Id -> RecordReferenceRef -> OpaqueId
        RecordReferenceConverter converter = new RecordReferenceConverterImpl(typeService);
        RecordReferenceRef recordRef = converter.toRecordRef(id.getRecordType(), id.getRecordId());
        String opaqueRef = builder.makeRecordReferenceOpaque(recordRef);

        //place opaqueRef in _recordRef
        link.getForeignAttributes().put(new QName("_recordRef"), opaqueRef);

        link.setDashboard("actions");
        return link.toTypedValue();
    }

    private TypedValue buildProcessTaskLink(String normalizedUrl) {
        final ProcessTaskLink link = new ProcessTaskLink(typeService);
        final Map<String, Object> match = legacyProcessTaskLink.match(normalizedUrl);
        final String taskId = (String) match.get("taskId");

        // A non-numeric taskId makes parseLong throw; matchUriToCdtValue catches it and returns a
        // SafeLink.
        final TaskRef ref = new TaskRefImpl(Long.parseLong(taskId));
        link.setTask(ref);

        return link.toTypedValue();
    }

    @VisibleForTesting
    boolean isValidUri(URI parsedUri, SuiteConfiguration config) throws URISyntaxException {
        // Repeats the caller's scheme repair so direct calls with a scheme-less URI are judged the
        // same way.
        if (parsedUri.getScheme() == null) {
            // it might not be a fully-qualified URI; give it a scheme
            parsedUri = new URI("http://" + parsedUri.toString());
        }

        // The path must begin with "/" plus the context path, which also keeps the caller's
        // substring in range.
        if (!parsedUri.getPath().startsWith("/" + config.getContextPath())) {
            return false;
        }

        // allow a URL with a different www-prefix -- strip off the www. prefix if one situation, prepend otherwise
        String lowerCaseUriAuthority = parsedUri.getAuthority().toLowerCase();
        String lowerCaseServerAuthority = config.getServerAndPort().toLowerCase();

        if (lowerCaseServerAuthority.startsWith(WWW) && !lowerCaseUriAuthority.startsWith(WWW)) {
            lowerCaseUriAuthority = WWW + lowerCaseUriAuthority;
        } else if (!lowerCaseServerAuthority.startsWith(WWW) && lowerCaseUriAuthority.startsWith(WWW)) {
            lowerCaseUriAuthority = lowerCaseUriAuthority.substring(WWW.length());
        }

        // check remainder
        return lowerCaseUriAuthority.equals(lowerCaseServerAuthority);
    }

    private TypedValue getBlankTypedValue(UriTemplateKey templateContext) {
        QName datatypeQName = templateContext.getDatatypeQName();
        Datatype dataType = typeService.getTypeByQualifiedName(datatypeQName);

        // The value array is sized to the datatype's instance property count, with every slot
        // null, so that fields can then be set by position.
        TypedValue tv = new TypedValue(dataType.getId());
        tv.setValue(new Object[dataType.getInstanceProperties().length]);
        return tv;
    }
}
