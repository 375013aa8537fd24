package com.mellania.QKSMS.feature.widget;

import app.images.Notifier;

import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only schedulers, a Colors, and notifier into WidgetProvider, schedulers first. Both are
 * resolved on every injectMembers call.
 */
public final class WidgetProviderMembersInjector implements MembersInjector<WidgetProvider> {
  @Override
  public void injectMembers(WidgetProvider instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  private final Provider<Colors> schedulersProvider;

  private final Provider<Notifier> notifierProvider;

  public WidgetProviderMembersInjector(Provider<Colors> schedulersProvider,
      Provider<Notifier> notifierProvider) {
    this.schedulersProvider = schedulersProvider;
    this.notifierProvider = notifierProvider;
  }

  public static void injectSchedulers(WidgetProvider instance, Colors schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNotifier(WidgetProvider instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
