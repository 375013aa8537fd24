/*
 * Builds SyncAction from a SyncRepository and an UpdateBadge. Both providers are stored at
 * construction and resolved, repository first, on every get() or provideInstance() call, and each
 * call returns a new action.
 */
package app.interactor;

import app.repository.SyncRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncActionFactory implements Factory<SyncAction> {
  private final Provider<SyncRepository> syncRepoProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public SyncActionFactory(
      Provider<SyncRepository> syncRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.syncRepoProvider = syncRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public SyncAction get() {
    return new SyncAction(syncRepoProvider.get(), updateBadgeProvider.get());
  }

  public static SyncActionFactory create(
      Provider<SyncRepository> syncRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new SyncActionFactory(syncRepoProvider, updateBadgeProvider);
  }

  /**
   * Needs no factory instance and keeps no reference to the providers after returning.
   */
  public static SyncAction provideInstance(
      Provider<SyncRepository> syncRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new SyncAction(syncRepoProvider.get(), updateBadgeProvider.get());
  }
}
