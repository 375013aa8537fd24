/*
 * Creates ThreadInteractor from a ThreadRepository and a DeleteOldMessages, resolving the
 * repository first and then the deleter on each get() or provideInstance() call. DeleteOldMessages
 * also takes a ThreadRepository, so depending on the bindings, the interactor may end up holding
 * two references to the same repository or to two different ones.
 */
package app.interactor;

import app.repository.ThreadRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreadInteractorFactory implements Factory<ThreadInteractor> {
  private final Provider<ThreadRepository> threadRepoProvider;

  private final Provider<DeleteOldMessages> deleteOldProvider;

  public ThreadInteractorFactory(
      Provider<ThreadRepository> threadRepoProvider,
      Provider<DeleteOldMessages> deleteOldProvider) {
    this.threadRepoProvider = threadRepoProvider;
    this.deleteOldProvider = deleteOldProvider;
  }

  @Override
  public ThreadInteractor get() {
    return new ThreadInteractor(threadRepoProvider.get(), deleteOldProvider.get());
  }

  public static ThreadInteractorFactory create(
      Provider<ThreadRepository> threadRepoProvider,
      Provider<DeleteOldMessages> deleteOldProvider) {
    return new ThreadInteractorFactory(threadRepoProvider, deleteOldProvider);
  }

  public static ThreadInteractor provideInstance(
      Provider<ThreadRepository> threadRepoProvider,
      Provider<DeleteOldMessages> deleteOldProvider) {
    return new ThreadInteractor(threadRepoProvider.get(), deleteOldProvider.get());
  }
}
