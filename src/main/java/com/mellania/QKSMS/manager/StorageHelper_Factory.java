/*
 * Produces a new StorageHelper on each get, resolving the stored Context provider again every time
 * and passing its value to the constructor. create builds the factory, and newInstance does one
 * build from a provider.
 */
package com.mellania.QKSMS.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageHelper_Factory implements Factory<StorageHelper> {
  private final Provider<Context> contextProvider;

  public StorageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageHelper get() {
    return newInstance(contextProvider);
  }

  public static StorageHelper_Factory create(Provider<Context> contextProvider) {
    return new StorageHelper_Factory(contextProvider);
  }

  public static StorageHelper newInstance(Provider<Context> contextProvider) {
    return new StorageHelper(contextProvider.get());
  }
}
