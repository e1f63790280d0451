// In-memory stand-in for the suite's SAIL application store, which the host hands in.
package com.torneno.stubs;

import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.sailapp.SailApplication;
import com.torneno.sailapp.SailApplicationService;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class InMemorySailApplicationService implements SailApplicationService {
  private final Map<QName, SailApplication> applications = new LinkedHashMap<>();

  public InMemorySailApplicationService add(SailApplication application) {
    applications.put(application.getTypeQName(), application);
    return this;
  }

  @Override
  public Collection<SailApplication> getAll() {
    return applications.values();
  }

  @Override
  public SailApplication getByTypeQName(QName typeQName) throws ObjectNotFoundException {
    SailApplication application = applications.get(typeQName);
    if (application == null) {
      throw new ObjectNotFoundException("No SAIL application of type " + typeQName);
    }
    return application;
  }
}
