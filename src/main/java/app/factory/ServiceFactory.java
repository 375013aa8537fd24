/*
 * Creates a Service on each get() call. newInstance takes one Colors from the stored provider and
 * hands it to the Service constructor.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<Service> {
  private final Provider<Colors> provider;

  public ServiceFactory(Provider<Colors> provider) {
    this.provider = provider;
  }

  /**
   * Only captures the provider; no Colors is requested until get() runs.
   */
  public static ServiceFactory create(Provider<Colors> provider) {
    return new ServiceFactory(provider);
  }

  public static Service newInstance(Provider<Colors> colorsProvider) {
    return new Service(colorsProvider.get());
  }

  @Override
  public Service get() {
    return newInstance(provider);
  }
}
