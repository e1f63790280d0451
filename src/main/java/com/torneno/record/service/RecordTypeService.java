package com.torneno.record.service;

import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.record.domain.RecordTypeWithDefaultFilters;

/**
 * The suite's record types, handed in by the caller.
 */
public interface RecordTypeService {
  RecordTypeWithDefaultFilters getRecordType(Long id) throws ObjectNotFoundException;
}
