/*
 * Turns a resolved record type and a record id into a record reference.
 */
package com.torneno.type.refs;

import com.torneno.record.domain.RecordTypeWithDefaultFilters;

public interface RecordReferenceConverter {
  RecordReferenceRef toRecordRef(RecordTypeWithDefaultFilters recordType, String recordId);
}
