package com.torneno.suiteapi.type;

import javax.xml.namespace.QName;

/**
 * The suite's type registry, handed in by the caller.
 */
public interface TypeService {
  Datatype getTypeByQualifiedName(QName qualifiedName);

  Datatype getDatatypeProperties(Long id);
}
