package com.torneno.record.data;

/**
 * The suite's records, handed in by the caller.
 */
public interface RecordService {
}
