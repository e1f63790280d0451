package com.torneno.record.domain;

/**
 * One record: its record type and its id within that type.
 */
public class RecordId<T> {
  private final T recordType;
  private final String recordId;

  public RecordId(T recordType, String recordId) {
    this.recordType = recordType;
    this.recordId = recordId;
  }

  public T getRecordType() {
    return recordType;
  }

  public String getRecordId() {
    return recordId;
  }
}
