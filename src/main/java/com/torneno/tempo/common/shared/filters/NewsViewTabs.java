package com.torneno.tempo.common.shared.filters;

/**
 * The news tabs that show no events, by the suffix of their URL.
 */
public enum NewsViewTabs {
  FOLLOWING("following"),
  KUDOS("kudos"),
  TASKS("tasks");

  private final String suffix;

  NewsViewTabs(String suffix) {
    this.suffix = suffix;
  }

  /** The tab with that suffix, or null. */
  public static NewsViewTabs getViewTabBySuffix(String suffix) {
    for (NewsViewTabs tab : values()) {
      if (tab.suffix.equals(suffix)) {
        return tab;
      }
    }
    return null;
  }
}
