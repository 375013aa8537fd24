/*
 * Every get constructs a new SingletonHelper; create returns the single static factory, which has
 * no fields.
 */
package com.mellania.QKSMS.manager;

import dagger.internal.Factory;

public final class SingletonHelper_Factory implements Factory<SingletonHelper> {
  @Override
  public SingletonHelper get() {
    return newInstance();
  }

  private static final SingletonHelper_Factory INSTANCE = new SingletonHelper_Factory();

  public static SingletonHelper_Factory create() {
    return INSTANCE;
  }

  public static SingletonHelper newInstance() {
    return new SingletonHelper();
  }
}
