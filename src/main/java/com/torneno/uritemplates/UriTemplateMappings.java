/*
 * Loads the URI template XML from the classpath once, at class initialisation, and serves it
 * through one shared instance. Each definition becomes a key built from datatype, rel, type and
 * scope, mapped to a template prefixed with the suite base URI. The load yields a conformant
 * provider, a global provider built from it and a set of keys flagged mobile. Scope queries filter
 * the conformant entries.
 */
package com.torneno.uritemplates;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateFactory;
import com.appian.uri.UriTemplateFactoryImpl;
import com.appian.uri.UriTemplateKey;
import com.appian.uri.UriTemplateProvider;
import com.appian.uri.UriTemplateProviderBuilder;
import com.appian.uri.UriTemplateProviderBuilderImpl;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.google.common.base.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.apache.log4j.Logger;

public final class UriTemplateMappings {
  private static final String NEWLINE = System.getProperty("line.separator");
  private static final String CONFORMANT_URI_TEMPLATE_CONFIG_FILE = "/resources/appian/uritemplates/appian-uri-templates.xml";


  private static final String URL_CONTEXT = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getBaseUri();
  private static final Logger LOG = Logger.getLogger(UriTemplateMappings.class);
  private static final UriTemplateFactory uriTemplateFactory = new UriTemplateFactoryImpl();

  // global scoped templates
  private UriTemplateProvider globalTemplates;
  // templates defined in CONFORMANT_URI_TEMPLATE_CONFIG_FILE
  private UriTemplateProvider conformantTemplates;
  private Set<UriTemplateKey> mobileTemplateKeySet;

  /**
   * Declared after the other static fields so they are set when the constructor runs; moved above
   * them, the constructor would see nulls.
   */
  private static final UriTemplateMappings singleton = new UriTemplateMappings();

  public static UriTemplateMappings get() {
    return singleton;
  }

  private UriTemplateMappings() {
    try {
      // Created before readConfig, which adds mobile keys to it.
      this.mobileTemplateKeySet = new HashSet<UriTemplateKey>();
      this.conformantTemplates = readConfig(CONFORMANT_URI_TEMPLATE_CONFIG_FILE);
      UriTemplateProviderBuilder builder = new UriTemplateProviderBuilderImpl();
      builder.addUriTemplates(conformantTemplates).hostPrefix(URL_CONTEXT);
      this.globalTemplates = builder.build();
      LOG.debug("URI template mappings loaded: " + globalTemplates);
    } catch (JAXBException e) {
      // Rethrows the parse failure wrapped as an unchecked exception, so class initialisation
      // fails and get() cannot be used.
      Throwables.propagate(e);
    }
  }

  public UriTemplateProvider getUriTemplateProvider() {
    return globalTemplates;
  }

  public UriTemplateProvider getConformantUriTemplateProvider() {
    return conformantTemplates;
  }

  public Map<UriTemplateKey, UriTemplate> getUriTemplatesByScope(UriTemplateScope scope) {

    // Builds a fresh map on each call from the conformant templates only; keys whose scope string
    // differs from scope.getValue() are skipped.
    final Map<UriTemplateKey, UriTemplate> scopedTemplates = new HashMap<UriTemplateKey, UriTemplate>();
    for(Map.Entry<UriTemplateKey, UriTemplate> e : conformantTemplates.entries()) {
      if (scope.getValue().equals(e.getKey().getScope())) {
        scopedTemplates.put(e.getKey(), e.getValue());
      }
    }
    return scopedTemplates;
  }


  public Set<UriTemplateKey> getMobileUriTemplateKeySet() {
    // Returns the live set, so changes made by one caller are seen by every later caller.
    return mobileTemplateKeySet;
  }


  private UriTemplateProvider readConfig(String filePath) throws JAXBException {

    UriTemplateConfig config = deserializeUriTemplateConfigFile(filePath);
    UriTemplateProviderBuilder builder = new UriTemplateProviderBuilderImpl();

    if (config != null) {
      List<TemplateDefinition> templateDefinitions = config.getTemplateDefinitions();
      if (templateDefinitions != null) {
        for (TemplateDefinition def : templateDefinitions) {
          String rel = trimOrBlankIfNull(def.getRel());
          String type = getType(def);
          String datatype = trimOrBlankIfNull(def.getDatatypeQName());
          String scope = trimOrBlankIfNull(def.getScope());

          // add URL_CONTEXT prefix
          String uriTemplate = URL_CONTEXT + def.getUriTemplate().replace(NEWLINE, "").trim();
          // QName.valueOf reads the datatype in "{namespace}local" form.
          final UriTemplateKey templateKey = UriTemplateKey.builder(QName.valueOf(datatype)).setRel(rel).setType(type).setScope(scope).build();
          builder.addUriTemplate(
              templateKey,
              uriTemplateFactory.build(uriTemplate));

          if(def.isMobile()) {
            mobileTemplateKeySet.add(templateKey);
          }
        }
      }
    }
    builder.hostPrefix(URL_CONTEXT);
    return builder.build();
  }

  private String getType(TemplateDefinition def) throws JAXBException {
    String type = trimOrBlankIfNull(def.getType());
    // A type is allowed only when legacy is true, and a blank type passes either way. A violation
    // aborts the whole load.
    if (!def.isLegacy() && type.length() > 0) {
      throw new JAXBException(
          "Only legacy templates (with an attribute legacy=true) may have a type attribute, entry= " + def);
    }
    return type;
  }

  private UriTemplateConfig deserializeUriTemplateConfigFile(String uriTemplateFilePath) throws JAXBException {

    JAXBContext context = JAXBContext.newInstance(UriTemplateConfig.class);
    // The leading slash resolves the path from the classpath root. Try-with-resources closes the
    // stream, and a failure while closing is rethrown as JAXBException.
    try (InputStream inputStream = UriTemplateMappings.class.getResourceAsStream(uriTemplateFilePath)) {
      return (UriTemplateConfig) context.createUnmarshaller().unmarshal(inputStream);
    } catch (IOException e) {
      throw new JAXBException(e);
    }
  }

  private String trimOrBlankIfNull(String string) {
    // Null or empty gives ""; anything else is trimmed, so "  x " gives "x" and "   " gives "".
    return (string != null) && !string.isEmpty() ? string.trim() : "";
  }
}
