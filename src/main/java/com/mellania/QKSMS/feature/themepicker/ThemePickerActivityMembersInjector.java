/*
 * Fills a ThemePickerActivity's presenter, colors, navigator and repository fields from four
 * stored providers. injectMembers resolves each provider once per call and passes the value to a
 * static setter, in that order. Each setter assigns one field directly. Here the navigator is
 * typed ThemeNavigator.
 */
package com.mellania.QKSMS.feature.themepicker;

import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePickerActivityMembersInjector implements MembersInjector<ThemePickerActivity> {
  /**
   * The setters run one after another, so a provider that throws leaves the earlier fields set and
   * the later ones untouched.
   */
  @Override
  public void injectMembers(ThemePickerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectColors(instance, colorsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, themeRepositoryProvider.get());
  }

  private final Provider<ThemePickerPresenter> presenterProvider;

  private final Provider<Colors> colorsProvider;

  private final Provider<ThemeNavigator> navigatorProvider;

  /**
   * Feeds the activity field named repository; injectRepository writes its themeRepository
   * argument to that field.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ThemePickerActivityMembersInjector(Provider<ThemePickerPresenter> presenterProvider,
      Provider<Colors> colorsProvider, Provider<ThemeNavigator> navigatorProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.colorsProvider = colorsProvider;
    this.navigatorProvider = navigatorProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static void injectPresenter(ThemePickerActivity instance,
      ThemePickerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColors(ThemePickerActivity instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectNavigator(ThemePickerActivity instance, ThemeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRepository(ThemePickerActivity instance,
      ThemeRepository themeRepository) {
    instance.repository = themeRepository;
  }
}
