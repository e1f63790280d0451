package com.torneno.type.refs;

/**
 * A reference to one record: its record type's uuid and the record's id.
 */
public class RecordReferenceRef {
  private final String recordTypeUuid;
  private final String recordId;

  public RecordReferenceRef(String recordTypeUuid, String recordId) {
    this.recordTypeUuid = recordTypeUuid;
    this.recordId = recordId;
  }

  public String getRecordTypeUuid() {
    return recordTypeUuid;
  }

  public String getRecordId() {
    return recordId;
  }
}
