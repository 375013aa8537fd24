/*
 * Builds UpdateBadge from a StartStopController and a BadgeScheduler, asking the providers in that
 * order each time get() or provideInstance() runs. Eight other factories in this package take an
 * UpdateBadge provider, so how that provider is bound decides whether they share one badge updater
 * or each get a new one from here.
 */
package app.interactor;

import com.mellania.QKSMS.manager.BadgeScheduler;
import com.mellania.QKSMS.manager.StartStopController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateBadgeFactory implements Factory<UpdateBadge> {
  private final Provider<StartStopController> startStopControllerProvider;

  private final Provider<BadgeScheduler> badgeSchedulerProvider;

  public UpdateBadgeFactory(
      Provider<StartStopController> startStopControllerProvider,
      Provider<BadgeScheduler> badgeSchedulerProvider) {
    this.startStopControllerProvider = startStopControllerProvider;
    this.badgeSchedulerProvider = badgeSchedulerProvider;
  }

  @Override
  public UpdateBadge get() {
    // If either provider throws, the exception leaves get() and no UpdateBadge is made.
    return new UpdateBadge(startStopControllerProvider.get(), badgeSchedulerProvider.get());
  }

  public static UpdateBadgeFactory create(
      Provider<StartStopController> startStopControllerProvider,
      Provider<BadgeScheduler> badgeSchedulerProvider) {
    return new UpdateBadgeFactory(startStopControllerProvider, badgeSchedulerProvider);
  }

  public static UpdateBadge provideInstance(
      Provider<StartStopController> startStopControllerProvider,
      Provider<BadgeScheduler> badgeSchedulerProvider) {
    return new UpdateBadge(startStopControllerProvider.get(), badgeSchedulerProvider.get());
  }
}
