/*
 * Holds link rel values, whose toString gives the text used in keys, such as bookmark-actions, and
 * the news menu item's URL suffix.
 */
package com.torneno.tempo.common;

public final class Constants {
  private Constants() {
  }

  public enum LinkRel {
    BOOKMARK("bookmark"),
    BOOKMARK_ACTIONS("bookmark-actions");

    private final String rel;

    LinkRel(String rel) {
      this.rel = rel;
    }

    @Override
    public String toString() {
      return rel;
    }
  }

  public enum MenuItem {
    NEWS("news");

    private final String suffix;

    MenuItem(String suffix) {
      this.suffix = suffix;
    }

    public String getSuffix() {
      return suffix;
    }
  }
}
