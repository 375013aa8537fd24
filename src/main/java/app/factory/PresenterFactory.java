/*
 * Builds a Presenter from a Service and a Colors, each drawn from its own provider. get()
 * delegates to newInstance, so every call produces a new Presenter.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<Presenter> {
  private final Provider<Service> serviceProvider;

  private final Provider<Colors> colorsProvider;

  public PresenterFactory(Provider<Service> serviceProvider, Provider<Colors> colorsProvider) {
    this.serviceProvider = serviceProvider;
    this.colorsProvider = colorsProvider;
  }

  public static PresenterFactory create(Provider<Service> serviceProvider,
      Provider<Colors> colorsProvider) {
    return new PresenterFactory(serviceProvider, colorsProvider);
  }

  public static Presenter newInstance(Provider<Service> service, Provider<Colors> colors) {
    // The Service provider is queried before the Colors provider, because Java evaluates
    // constructor arguments left to right.
    return new Presenter(service.get(), colors.get());
  }

  @Override
  public Presenter get() {
    return newInstance(serviceProvider, colorsProvider);
  }
}
