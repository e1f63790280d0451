/*
 * Holds a task id; /tempo/tasks/task/42 yields one whose getId is 42 and whose toString reads
 * TaskRef [id=42].
 */
package com.torneno.type.refs;

public class TaskRefImpl implements TaskRef {
  private final Long id;

  public TaskRefImpl(Long id) {
    this.id = id;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "TaskRef [id=" + id + "]";
  }
}
