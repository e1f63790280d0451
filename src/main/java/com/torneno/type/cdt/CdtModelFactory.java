package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;

import java.util.Map;

public final class CdtModelFactory {
  private CdtModelFactory() {
  }

  /** Puts each value into the slot of the property of its name, in an AbstractCdt over the typed value. */
  public static AbstractCdt create(TypedValue typedValue, TypeService typeService, Map<String, Object> values) {
    AbstractCdt cdt = new AbstractCdt(typedValue, typeService) {
    };
    for (Map.Entry<String, Object> value : values.entrySet()) {
      cdt.setProperty(value.getKey(), value.getValue());
    }
    return cdt;
  }
}
