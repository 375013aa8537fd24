/*
 * Creates a new ContextService for every get, giving the constructor whatever the stored Context
 * provider returns at that moment. create wraps the factory constructor, and newInstance performs
 * one build.
 */
package com.mellania.QKSMS.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextService_Factory implements Factory<ContextService> {
  private final Provider<Context> contextProvider;

  public ContextService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextService get() {
    return newInstance(contextProvider);
  }

  public static ContextService_Factory create(Provider<Context> contextProvider) {
    return new ContextService_Factory(contextProvider);
  }

  public static ContextService newInstance(Provider<Context> contextProvider) {
    return new ContextService(contextProvider.get());
  }
}
