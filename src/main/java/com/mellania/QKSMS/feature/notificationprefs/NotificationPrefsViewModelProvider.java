/*
 * Supplies the ViewModel for the notification preferences screen. Each get() takes a presenter
 * from its provider and passes it to the module's viewModel method. A null result is rejected with
 * a NullPointerException carrying the @Provides message. The static methods let this path run
 * without a factory instance.
 */
package com.mellania.QKSMS.feature.notificationprefs;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationPrefsViewModelProvider implements Factory<ViewModel> {
  private final NotificationPrefsModule module;

  private final Provider<NotificationPrefsPresenter> presenterProvider;

  public NotificationPrefsViewModelProvider(NotificationPrefsModule module,
      Provider<NotificationPrefsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached here, so each call gets whatever the presenter provider returns, whether
    // that is a new object or a shared one.
    return proxyProvideViewModel(module, presenterProvider);
  }

  public static NotificationPrefsViewModelProvider create(NotificationPrefsModule module,
      Provider<NotificationPrefsPresenter> presenterProvider) {
    return new NotificationPrefsViewModelProvider(module, presenterProvider);
  }

  public static ViewModel proxyProvideViewModel(NotificationPrefsModule instance,
      Provider<NotificationPrefsPresenter> presenterProvider) {
    return provideViewModel(instance, presenterProvider.get());
  }

  public static ViewModel provideViewModel(NotificationPrefsModule instance,
      NotificationPrefsPresenter presenter) {
    // The module hands the presenter out as the ViewModel; a null presenter reaches the module
    // before the check throws.
    return Preconditions.checkNotNull(instance.viewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
