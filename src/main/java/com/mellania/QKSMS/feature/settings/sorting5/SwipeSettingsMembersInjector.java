package com.mellania.QKSMS.feature.settings.sorting5;

import com.mellania.QKSMS.common.Navigator2;
import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter, schedulers and navigator on SwipeSettingsActivity in that order, each from its
 * own provider at injection time.
 */
public final class SwipeSettingsMembersInjector implements MembersInjector<SwipeSettingsActivity> {
  @Override
  public void injectMembers(SwipeSettingsActivity instance) {
    // If a provider throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  private final Provider<SwipeSettingsPresenter> presenterProvider;

  private final Provider<Colors> schedulersProvider;

  private final Provider<Navigator2> navigatorProvider;

  public SwipeSettingsMembersInjector(Provider<SwipeSettingsPresenter> presenterProvider,
      Provider<Colors> schedulersProvider, Provider<Navigator2> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectPresenter(SwipeSettingsActivity instance,
      SwipeSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The schedulers field holds a Colors instance, so go by the type.
   */
  public static void injectSchedulers(SwipeSettingsActivity instance, Colors schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNavigator(SwipeSettingsActivity instance, Navigator2 navigator) {
    instance.navigator = navigator;
  }
}
