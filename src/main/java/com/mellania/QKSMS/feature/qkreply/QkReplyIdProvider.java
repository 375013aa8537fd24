package com.mellania.QKSMS.feature.qkreply;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() fetches the activity and asks the module for its id, boxed as a Long.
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
    return proxyProvideActivityId(module, activityProvider);
  }

  public static QkReplyIdProvider create(QkReplyModule module,
      Provider<QkReplyActivity> activityProvider) {
    return new QkReplyIdProvider(module, activityProvider);
  }

  public static Long proxyProvideActivityId(QkReplyModule instance,
      Provider<QkReplyActivity> activityProvider) {
    return provideActivityId(instance, activityProvider.get());
  }

  /**
   * The primitive long return means the Long handed out by get() is never null.
   */
  public static long provideActivityId(QkReplyModule instance, QkReplyActivity activity) {
    return instance.provideActivityId(activity);
  }
}
