/*
 * Sets the preferences, tracker and viewModelFactory fields of a PlusActivity from providers given
 * to the constructor. injectMembers fetches one value from each provider, in that order, and
 * passes it to the matching static setter.
 */
package com.mellania.QKSMS.feature.plus;

import androidx.lifecycle.ViewModelProvider;

import app.images.Preferences;
import com.mellania.QKSMS.feature.plus.sort2.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects app.images.Preferences. The fields set here must be reachable from this
 * package, so they can't be private.
 */
public final class PlusActivity_MembersInjector implements MembersInjector<PlusActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlusActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PlusActivity instance) {
    // Values are fetched one at a time. If the tracker provider throws, preferences is already set
    // and viewModelFactory is not.
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters can be called on their own to set one field without touching the other two.
   */
  public static void injectPreferences(PlusActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(PlusActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(PlusActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
