// In-memory stand-in for the suite's record type store, which the host hands in.
package com.torneno.stubs;

import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;
import com.torneno.record.service.RecordTypeService;

import java.util.HashMap;
import java.util.Map;

public class InMemoryRecordTypeService implements RecordTypeService {
  private final Map<Long, RecordTypeWithDefaultFilters> recordTypes = new HashMap<>();

  public InMemoryRecordTypeService add(RecordTypeWithDefaultFilters recordType) {
    recordTypes.put(recordType.getId(), recordType);
    return this;
  }

  @Override
  public RecordTypeWithDefaultFilters getRecordType(Long id) throws ObjectNotFoundException {
    RecordTypeWithDefaultFilters recordType = recordTypes.get(id);
    if (recordType == null) {
      throw new ObjectNotFoundException("No record type with id " + id);
    }
    return recordType;
  }
}
