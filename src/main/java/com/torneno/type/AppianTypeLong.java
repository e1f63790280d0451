package com.torneno.type;

public final class AppianTypeLong {
  /** The type id of a list whose items may be of any type. */
  public static final Long LIST_OF_VARIANT = -1L;

  private AppianTypeLong() {
  }
}
