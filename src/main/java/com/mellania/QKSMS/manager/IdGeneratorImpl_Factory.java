/*
 * Builds a new IdGeneratorImpl on every get, while create always returns the one shared factory.
 */
package com.mellania.QKSMS.manager;

import dagger.internal.Factory;

public final class IdGeneratorImpl_Factory implements Factory<IdGeneratorImpl> {
  @Override
  public IdGeneratorImpl get() {
    return newInstance();
  }

  /**
   * The factory has no fields, so one instance serves all callers.
   */
  private static final IdGeneratorImpl_Factory INSTANCE = new IdGeneratorImpl_Factory();

  public static IdGeneratorImpl_Factory create() {
    return INSTANCE;
  }

  public static IdGeneratorImpl newInstance() {
    return new IdGeneratorImpl();
  }
}
