package com.mellania.QKSMS.feature.plus;

import androidx.lifecycle.ViewModelProvider;

import app.images.Preferences;
import com.mellania.QKSMS.feature.plus.sort2.Tracker;

import dagger.MembersInjector;

/**
 * Injects com.mellania.QKSMS.common.util.Preferences. The fields set here must be reachable from this
 * package, so they can't be private.
 */
public final class PlusActivity_MembersInjector implements MembersInjector<PlusActivity> {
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
