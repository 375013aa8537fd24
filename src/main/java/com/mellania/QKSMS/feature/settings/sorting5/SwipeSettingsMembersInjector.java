/*
 * Assigns dependencies to a SwipeSettingsActivity through public static setters that write its
 * fields directly, so any one field can be set without building this injector.
 */
package com.mellania.QKSMS.feature.settings.sorting5;

import com.mellania.QKSMS.common.Navigator2;
import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter, colors and navigator on SwipeSettingsActivity in that order, each from its
 * own provider at injection time.
 */
public final class SwipeSettingsMembersInjector implements MembersInjector<SwipeSettingsActivity> {
  /**
   * A provider that throws stops the sequence at that point. Fields already set keep their new
   * values, and later fields keep whatever they held.
   */
  @Override
  public void injectMembers(SwipeSettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColors(instance, colorsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  private final Provider<SwipeSettingsPresenter> presenterProvider;

  private final Provider<Colors> colorsProvider;

  private final Provider<Navigator2> navigatorProvider;

  /**
   * Only stores the providers and resolves nothing, so construction succeeds even if a provider
   * would later fail.
   */
  public SwipeSettingsMembersInjector(Provider<SwipeSettingsPresenter> presenterProvider,
      Provider<Colors> colorsProvider, Provider<Navigator2> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsProvider = colorsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectPresenter(SwipeSettingsActivity instance,
      SwipeSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColors(SwipeSettingsActivity instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectNavigator(SwipeSettingsActivity instance, Navigator2 navigator) {
    instance.navigator = navigator;
  }
}
