/*
 * Makes a Colors on demand. get() passes the stored PhoneNumberFormatter provider to newInstance,
 * which pulls one formatter and hands it to the Colors constructor.
 */
package app.factory;

import app.images.PhoneNumberFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<Colors> {
  private final Provider<PhoneNumberFormatter> provider;

  public ManagerFactory(Provider<PhoneNumberFormatter> provider) {
    this.provider = provider;
  }

  public static ManagerFactory create(Provider<PhoneNumberFormatter> provider) {
    return new ManagerFactory(provider);
  }

  public static Colors newInstance(Provider<PhoneNumberFormatter> formatter) {
    return new Colors(formatter.get());
  }

  @Override
  public Colors get() {
    // Nothing is cached here, so each call builds a new Colors.
    return newInstance(provider);
  }
}
