package com.mellania.QKSMS.feature.notificationprefs;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.common.Navigator2;

import dagger.MembersInjector;

/**
 * The static setters write fields directly, so those fields can't be private. androidInjector and
 * dispatcher are both Navigator2, so swapping the two calls still compiles.
 */
public final class NotificationPrefsActivity_MembersInjector implements MembersInjector<NotificationPrefsActivity> {
  public static void injectAndroidInjector(NotificationPrefsActivity instance,
      Navigator2 androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(NotificationPrefsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatcher(NotificationPrefsActivity instance, Navigator2 dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
