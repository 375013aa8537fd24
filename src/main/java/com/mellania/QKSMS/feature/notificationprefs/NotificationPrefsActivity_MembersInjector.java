/*
 * Sets three package-visible fields on a NotificationPrefsActivity from providers given to the
 * constructor. injectMembers asks each provider for a value at call time, in the order
 * androidInjector, viewModelFactory, dispatcher, and passes it to the matching static setter. The
 * static setters can also be called on their own to set a single field.
 */
package com.mellania.QKSMS.feature.notificationprefs;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.common.Navigator2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPrefsActivity_MembersInjector implements MembersInjector<NotificationPrefsActivity> {
  private final Provider<Navigator2> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Same Navigator2 type as androidInjectorProvider but a separate provider, so the two fields can
   * receive different instances.
   */
  private final Provider<Navigator2> dispatcherProvider;

  public NotificationPrefsActivity_MembersInjector(Provider<Navigator2> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator2> dispatcherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(NotificationPrefsActivity instance) {
    // Each get() runs now, in this order, so if a provider throws, the fields before it are
    // already set and the ones after it stay untouched.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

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
