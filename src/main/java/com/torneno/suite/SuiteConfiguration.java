/*
 * Loads suite.properties from the classpath root in the constructor; an IOException while reading
 * surfaces as UncheckedIOException. Obtained through ConfigurationFactory, it is created once and
 * shared.
 */
package com.torneno.suite;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The suite's address, read once from suite.properties on the classpath.
 */
public class SuiteConfiguration {
  private final Properties properties = new Properties();

  public SuiteConfiguration() {
    try (InputStream in = SuiteConfiguration.class.getResourceAsStream("/suite.properties")) {
      properties.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String getServerAndPort() {
    return properties.getProperty("serverAndPort");
  }

  public String getContextPath() {
    return properties.getProperty("contextPath");
  }

  public String getBaseUri() {
    return properties.getProperty("scheme") + "://" + getServerAndPort() + "/" + getContextPath();
  }
}
