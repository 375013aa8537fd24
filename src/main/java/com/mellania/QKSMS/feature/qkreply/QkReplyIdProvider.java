/*
 * Supplies the quick-reply screen's thread id by handing the activity from its provider to the
 * module's provideThreadId.
 */
package com.mellania.QKSMS.feature.qkreply;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() fetches the activity and asks the module for the thread id, boxed as a Long.
 */
public final class QkReplyIdProvider implements Factory<Long> {
  private final QkReplyModule module;

  private final Provider<QkReplyActivity> activityProvider;

  public QkReplyIdProvider(QkReplyModule module, Provider<QkReplyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return proxyProvideThreadId(module, activityProvider);
  }

  public static QkReplyIdProvider create(QkReplyModule module,
      Provider<QkReplyActivity> activityProvider) {
    return new QkReplyIdProvider(module, activityProvider);
  }

  public static Long proxyProvideThreadId(QkReplyModule instance,
      Provider<QkReplyActivity> activityProvider) {
    // Autoboxes the primitive long from provideThreadId. The activity provider is called once per
    // request and nothing is cached.
    return provideThreadId(instance, activityProvider.get());
  }

  /**
   * This static form lets a caller that already holds an activity get the id without a provider.
   */
  public static long provideThreadId(QkReplyModule instance, QkReplyActivity activity) {
    return instance.provideThreadId(activity);
  }
}
