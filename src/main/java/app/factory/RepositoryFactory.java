/*
 * Produces a new Repository on every get() call. It asks the stored Presenter provider for a
 * Presenter and passes it to the Repository constructor.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Repository> {
  private final Provider<Presenter> provider;

  /**
   * A PresenterFactory can be passed here, since a Dagger Factory is itself a Provider.
   */
  public RepositoryFactory(Provider<Presenter> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(Provider<Presenter> provider) {
    return new RepositoryFactory(provider);
  }

  public static Repository newInstance(Provider<Presenter> provider) {
    return new Repository(provider.get());
  }

  @Override
  public Repository get() {
    return newInstance(provider);
  }
}
