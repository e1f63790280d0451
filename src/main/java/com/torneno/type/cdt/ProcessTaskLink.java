/*
 * Task link started blank from the ProcessTaskLink datatype; setTask stores a TaskRef in its task
 * slot.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.refs.TaskRef;

import javax.xml.namespace.QName;

public class ProcessTaskLink extends AbstractCdt {
  public static final QName QNAME = new QName(NAMESPACE, "ProcessTaskLink");

  public ProcessTaskLink(TypeService typeService) {
    super(typeService, QNAME);
  }

  public void setTask(TaskRef task) {
    setProperty("task", task);
  }
}
