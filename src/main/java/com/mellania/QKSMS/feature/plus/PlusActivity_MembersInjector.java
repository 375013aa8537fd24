package com.mellania.QKSMS.feature.plus;

import androidx.lifecycle.ViewModelProvider;

import app.images.Preferences;
import com.mellania.QKSMS.feature.plus.sort2.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects com.mellania.QKSMS.common.util.Preferences. The fields set here must be reachable from this
 * package, so they can't be private.
 */
public final class PlusActivity_MembersInjector implements MembersInjector<PlusActivity> {
  private final Provider<Preferences> utilsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlusActivity_MembersInjector(Provider<Preferences> utilsProvider,
      Provider<Tracker> trackerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.utilsProvider = utilsProvider;
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PlusActivity instance) {
    injectUtils(instance, utilsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUtils(PlusActivity instance, Preferences utils) {
    instance.utils = utils;
  }

  public static void injectTracker(PlusActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(PlusActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
