/*
 * A task identified only by its numeric id.
 */
package com.torneno.type.refs;

public interface TaskRef {
  Long getId();
}
