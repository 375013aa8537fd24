/*
 * Writes dependencies into a WidgetProvider through public static setters, each assigning one
 * field directly. injectMembers feeds them from the two providers stored by the constructor.
 */
package com.mellania.QKSMS.feature.widget;

import app.images.Notifier;

import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only colors and notifier into WidgetProvider, colors first. Both are
 * resolved on every injectMembers call.
 */
public final class WidgetProviderMembersInjector implements MembersInjector<WidgetProvider> {
  @Override
  public void injectMembers(WidgetProvider instance) {
    injectColors(instance, colorsProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  private final Provider<Colors> colorsProvider;

  private final Provider<Notifier> notifierProvider;

  /**
   * Stores the providers without resolving them, so a failing provider shows up only when
   * injectMembers runs.
   */
  public WidgetProviderMembersInjector(Provider<Colors> colorsProvider,
      Provider<Notifier> notifierProvider) {
    this.colorsProvider = colorsProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Overwrites any colors value already on the instance.
   */
  public static void injectColors(WidgetProvider instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectNotifier(WidgetProvider instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
