/*
 * Holds a record type's numeric id, used to resolve opaque record URLs, and its uuid, used in
 * references.
 */
package com.torneno.record.domain;

public class RecordTypeWithDefaultFilters {
  private final Long id;
  private final String uuid;

  public RecordTypeWithDefaultFilters(Long id, String uuid) {
    this.id = id;
    this.uuid = uuid;
  }

  public Long getId() {
    return id;
  }

  public String getUuid() {
    return uuid;
  }
}
