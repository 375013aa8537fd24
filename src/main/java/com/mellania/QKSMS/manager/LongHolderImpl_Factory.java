/*
 * Supplies a new, empty LongHolderImpl on each get. create hands back one static factory instance,
 * which keeps no state.
 */
package com.mellania.QKSMS.manager;

import dagger.internal.Factory;

public final class LongHolderImpl_Factory implements Factory<LongHolderImpl> {
  @Override
  public LongHolderImpl get() {
    return newInstance();
  }

  private static final LongHolderImpl_Factory INSTANCE = new LongHolderImpl_Factory();

  public static LongHolderImpl_Factory create() {
    return INSTANCE;
  }

  public static LongHolderImpl newInstance() {
    return new LongHolderImpl();
  }
}
