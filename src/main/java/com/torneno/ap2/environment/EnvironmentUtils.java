/*
 * Names the three environments, each with the short id getId returns.
 */
package com.torneno.ap2.environment;

public final class EnvironmentUtils {
  private EnvironmentUtils() {
  }

  public enum Environment {
    TEMPO("tempo"),
    APPS_PORTAL("apps"),
    DESIGNER("designer");

    private final String id;

    Environment(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }
  }
}
