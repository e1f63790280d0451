package com.torneno.type.refs;

import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.suiteapi.type.TypeService;

public class RecordReferenceConverterImpl implements RecordReferenceConverter {
  /** The reference needs only the record type, so the type service is not kept. */
  public RecordReferenceConverterImpl(TypeService typeService) {
  }

  @Override
  public RecordReferenceRef toRecordRef(RecordTypeWithDefaultFilters recordType, String recordId) {
    return new RecordReferenceRef(recordType.getUuid(), recordId);
  }
}
