/*
 * Exposes each SAIL application's URI template through the provider interface. It asks the
 * application service on every call instead of caching, so results follow the service's current
 * contents. Only lookups and listings work; registration and relative templates are not supported.
 */
package com.torneno.uritemplates;

import com.appian.uri.UriTemplate;
import com.appian.uri.UriTemplateKey;
import com.appian.uri.UriTemplateProvider;
import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.sailapp.SailApplication;
import com.torneno.sailapp.SailApplicationService;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class SailApplicationUriTemplateProvider implements UriTemplateProvider {
  private final SailApplicationService sailApplicationService;

  public SailApplicationUriTemplateProvider(SailApplicationService sailApplicationService) {
    // Fails fast with a NullPointerException on a null service, rather than on the first lookup.
    this.sailApplicationService = Preconditions.checkNotNull(sailApplicationService);
  }

  @Override
  public Map<UriTemplateKey, UriTemplate> getUriTemplates() {
    Map<UriTemplateKey, UriTemplate> uriTemplates = Maps.newHashMap();
    for (SailApplication sailApplication : sailApplicationService.getAll()) {
      // Keys carry only the type QName, with no rel, type or scope, so if two applications share a
      // QName only the later one stays in the map.
      UriTemplateKey context = UriTemplateKey.builder(sailApplication.getTypeQName()).build();
      uriTemplates.put(context, sailApplication.getUriTemplate());
    }
    return uriTemplates;
  }

  @Override
  public UriTemplate getUriTemplate(UriTemplateKey templateKey) {
    QName templateContextQName = templateKey.getDatatypeQName();
    SailApplication sailApplication;
    try {
      sailApplication = sailApplicationService.getByTypeQName(templateContextQName);
    }
    catch (ObjectNotFoundException e) {
      // An unknown QName yields null rather than an exception, so callers must check for null.
      return null;
    }
    return sailApplication.getUriTemplate();
  }

  public UriTemplate register(UriTemplateKey key, UriTemplate value) {
    throw new UnsupportedOperationException();
  }

  public void registerAll(Map<UriTemplateKey, UriTemplate> mappings) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Set<Map.Entry<UriTemplateKey, UriTemplate>> entries() {
    return getUriTemplates().entrySet();
  }

  /**
   * @throws UnsupportedOperationException
   */
  public UriTemplate getRelativeUriTemplate(UriTemplateKey key) {
    throw new UnsupportedOperationException();
  }

}
