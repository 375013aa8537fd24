package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: every get() yields a new Presenter.
 */
public final class PresenterFactory implements Factory<Presenter> {
  private final Provider<Service> firstProvider;

  private final Provider<Colors> secondProvider;

  public PresenterFactory(Provider<Service> firstProvider, Provider<Colors> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PresenterFactory create(Provider<Service> firstProvider,
      Provider<Colors> secondProvider) {
    return new PresenterFactory(firstProvider, secondProvider);
  }

  /**
   * Java evaluates arguments left to right, so Service is fetched before Colors. If either
   * provider fails, no Presenter is built.
   */
  public static Presenter newInstance(Provider<Service> service, Provider<Colors> colors) {
    return new Presenter(service.get(), colors.get());
  }

  @Override
  public Presenter get() {
    return newInstance(firstProvider, secondProvider);
  }
}
