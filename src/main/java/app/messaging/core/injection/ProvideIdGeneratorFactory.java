/*
 * Produces an IdGenerator: get() fetches an IdGeneratorImpl from the provider, passes it through
 * the module's provideIdGenerator, and fails with NullPointerException if that returns null. The
 * static methods let callers take the same path without building a factory, and create() builds
 * one from the module and provider.
 */
package app.messaging.core.injection;

import com.mellania.QKSMS.manager.IdGenerator;
import com.mellania.QKSMS.manager.IdGeneratorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideIdGeneratorFactory implements Factory<IdGenerator> {
  private final AppComponent module;
  /**
   * Asked for a fresh value on every get(); this class keeps no copy, so sharing is the provider's
   * choice.
   */
  private final Provider<IdGeneratorImpl> provider;

  public ProvideIdGeneratorFactory(AppComponent module, Provider<IdGeneratorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdGenerator get() {
    return createFromProvider(module, provider);
  }

  /**
   * The module receives the instance first, then its result is returned. A null result throws
   * NullPointerException.
   */
  public static IdGenerator provideNonNull(AppComponent module,IdGeneratorImpl instance) {
    return Preconditions.checkNotNull(module.provideIdGenerator(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdGenerator createFromProvider(AppComponent module,
      Provider<IdGeneratorImpl> provider) {
    // The provider runs before the module sees anything, so its failure stops the module call.
    return provideNonNull(module, provider.get());
  }

  public static ProvideIdGeneratorFactory create(AppComponent module,
      Provider<IdGeneratorImpl> provider) {
    return new ProvideIdGeneratorFactory(module, provider);
  }
}
