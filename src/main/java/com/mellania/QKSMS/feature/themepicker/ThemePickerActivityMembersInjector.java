package com.mellania.QKSMS.feature.themepicker;

import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on ThemePickerActivity. Providers are resolved on every injectMembers call, so
 * injecting twice may replace the objects.
 */
public final class ThemePickerActivityMembersInjector implements MembersInjector<ThemePickerActivity> {
  @Override
  public void injectMembers(ThemePickerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, themeRepositoryProvider.get());
  }

  private final Provider<ThemePickerPresenter> presenterProvider;

  private final Provider<Colors> schedulersProvider;

  /**
   * This navigator is a ThemeNavigator, not the Navigator2 the other screens receive.
   */
  private final Provider<ThemeNavigator> navigatorProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ThemePickerActivityMembersInjector(Provider<ThemePickerPresenter> presenterProvider,
      Provider<Colors> schedulersProvider, Provider<ThemeNavigator> navigatorProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static void injectPresenter(ThemePickerActivity instance,
      ThemePickerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSchedulers(ThemePickerActivity instance, Colors schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectNavigator(ThemePickerActivity instance, ThemeNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The parameter is themeRepository but the field written is repository.
   */
  public static void injectRepository(ThemePickerActivity instance,
      ThemeRepository themeRepository) {
    instance.repository = themeRepository;
  }
}
