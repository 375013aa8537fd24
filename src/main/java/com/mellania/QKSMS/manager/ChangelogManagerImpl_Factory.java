/*
 * Builds a ChangelogManagerImpl from stored providers. get forwards them to the static
 * newInstance, and create wraps the factory constructor.
 */
package com.mellania.QKSMS.manager;

import android.content.Context;

import app.images.Notifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new ChangelogManagerImpl, resolving context, then Moshi, then notifier in
 * constructor order.
 */
public final class ChangelogManagerImpl_Factory implements Factory<ChangelogManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<Notifier> notifierProvider;

  /**
   * Holds the providers unresolved. Each later get asks all three again, so a scoped provider
   * decides whether instances are shared.
   */
  public ChangelogManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Notifier> notifierProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ChangelogManagerImpl get() {
    return newInstance(contextProvider, moshiProvider, notifierProvider);
  }

  public static ChangelogManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Notifier> notifierProvider) {
    return new ChangelogManagerImpl_Factory(contextProvider, moshiProvider, notifierProvider);
  }

  public static ChangelogManagerImpl newInstance(Provider<Context> contextProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Notifier> notifierProvider) {
    // Java evaluates arguments left to right. If the Moshi provider throws, the context has
    // already been resolved and the notifier never is.
    return new ChangelogManagerImpl(contextProvider.get(), moshiProvider.get(), notifierProvider.get());
  }
}
