package com.torneno.record.ui;

import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.record.data.RecordService;
import com.torneno.record.domain.RecordId;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.record.service.RecordTypeService;
import com.torneno.type.refs.RecordReferenceRef;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Opaque ids in record URLs: the URL-safe Base64, without padding, of "&lt;type&gt;/&lt;record id&gt;".
 */
public class OpaqueUrlBuilder {

  /** Reads "&lt;record type id&gt;/&lt;record id&gt;" from the opaque id. */
  public RecordId<RecordTypeWithDefaultFilters> makeRecordUrlTransparent(RecordTypeService recordTypeService,
      RecordService recordService, String opaqueId) throws ObjectNotFoundException {
    String[] parts = new String(Base64.getUrlDecoder().decode(opaqueId), StandardCharsets.UTF_8).split("/", 2);
    RecordTypeWithDefaultFilters recordType = recordTypeService.getRecordType(Long.valueOf(parts[0]));
    return new RecordId<>(recordType, parts[1]);
  }

  /** Writes "&lt;record type uuid&gt;/&lt;record id&gt;" as an opaque id. */
  public String makeRecordReferenceOpaque(RecordReferenceRef recordRef) {
    String text = recordRef.getRecordTypeUuid() + "/" + recordRef.getRecordId();
    return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
  }
}
