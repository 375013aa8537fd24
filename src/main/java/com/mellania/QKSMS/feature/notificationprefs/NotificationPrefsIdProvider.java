/*
 * Supplies the thread id for the notification preferences screen as a boxed Long. Each get()
 * fetches the activity from its provider and asks the module's threadId method for the id.
 */
package com.mellania.QKSMS.feature.notificationprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationPrefsIdProvider implements Factory<Long> {
  private final NotificationPrefsModule module;

  private final Provider<NotificationPrefsActivity> activityProvider;

  public NotificationPrefsIdProvider(NotificationPrefsModule module,
      Provider<NotificationPrefsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return proxyProvideThreadId(module, activityProvider);
  }

  public static NotificationPrefsIdProvider create(NotificationPrefsModule module,
      Provider<NotificationPrefsActivity> activityProvider) {
    return new NotificationPrefsIdProvider(module, activityProvider);
  }

  public static Long proxyProvideThreadId(NotificationPrefsModule instance,
      Provider<NotificationPrefsActivity> activityProvider) {
    // Autoboxes the primitive long from provideThreadId. Nothing is cached, so every request calls
    // the activity provider and the module again.
    return provideThreadId(instance, activityProvider.get());
  }

  public static long provideThreadId(NotificationPrefsModule instance,
      NotificationPrefsActivity activity) {
    return instance.threadId(activity);
  }
}
