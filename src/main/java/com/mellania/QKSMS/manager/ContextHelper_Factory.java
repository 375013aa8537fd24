/*
 * Builds a new ContextHelper on each get by resolving the stored Context provider and passing the
 * result to the constructor. create and newInstance are static shortcuts for making the factory
 * and for one build.
 */
package com.mellania.QKSMS.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelper_Factory implements Factory<ContextHelper> {
  private final Provider<Context> contextProvider;

  public ContextHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHelper get() {
    return newInstance(contextProvider);
  }

  public static ContextHelper_Factory create(Provider<Context> contextProvider) {
    return new ContextHelper_Factory(contextProvider);
  }

  public static ContextHelper newInstance(Provider<Context> contextProvider) {
    return new ContextHelper(contextProvider.get());
  }
}
