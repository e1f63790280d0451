package com.torneno.sailapp;

import com.torneno.exceptions.ObjectNotFoundException;

import java.util.Collection;

import javax.xml.namespace.QName;

/**
 * The suite's SAIL applications, handed in by the caller.
 */
public interface SailApplicationService {
  Collection<SailApplication> getAll();

  SailApplication getByTypeQName(QName typeQName) throws ObjectNotFoundException;
}
