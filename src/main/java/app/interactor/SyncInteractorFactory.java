/*
 * Produces SyncInteractor objects from a SyncRepository provider. Unlike SyncActionFactory, it
 * needs no UpdateBadge, and the repository is requested only when an interactor is built.
 */
package app.interactor;

import app.repository.SyncRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncInteractorFactory implements Factory<SyncInteractor> {
  private final Provider<SyncRepository> syncRepoProvider;

  public SyncInteractorFactory(Provider<SyncRepository> syncRepoProvider) {
    this.syncRepoProvider = syncRepoProvider;
  }

  @Override
  public SyncInteractor get() {
    // Each call creates a new interactor; nothing is cached.
    return new SyncInteractor(syncRepoProvider.get());
  }

  public static SyncInteractorFactory create(
      Provider<SyncRepository> syncRepoProvider) {
    return new SyncInteractorFactory(syncRepoProvider);
  }

  public static SyncInteractor provideInstance(
      Provider<SyncRepository> syncRepoProvider) {
    return new SyncInteractor(syncRepoProvider.get());
  }
}
