/*
 * Caches one instance per configuration class, created on first request through its no-argument
 * constructor, so later calls for the same class return the same object.
 */
package com.torneno.suite.cfg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one configuration instance per class, made with its no-argument constructor.
 */
public final class ConfigurationFactory {
  private static final Map<Class<?>, Object> CONFIGURATIONS = new ConcurrentHashMap<>();

  private ConfigurationFactory() {
  }

  public static <T> T getConfiguration(Class<T> configurationClass) {
    // computeIfAbsent runs the constructor at most once per class even under concurrent calls; a
    // reflective failure becomes IllegalStateException and nothing is cached.
    return configurationClass.cast(CONFIGURATIONS.computeIfAbsent(configurationClass, c -> {
      try {
        return c.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create configuration " + c.getName(), e);
      }
    }));
  }
}
