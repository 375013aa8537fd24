/*
 * Sets the single presenter field of a PreferenceFragment, typed AboutPresenter, from a stored
 * provider. injectMembers resolves the provider on each call and writes the value through the
 * static injectPresenter, which can also be called directly.
 */
package com.mellania.QKSMS.feature.settings.sorting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceMembersInjector implements MembersInjector<PreferenceFragment> {
  @Override
  public void injectMembers(PreferenceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<AboutPresenter> presenterProvider;

  public PreferenceMembersInjector(Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(PreferenceFragment instance, AboutPresenter presenter) {
    instance.presenter = presenter;
  }
}
