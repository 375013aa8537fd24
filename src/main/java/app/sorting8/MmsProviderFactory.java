/*
 * Supplies an ObservableLookup by passing an ObservableLookupImpl to the AppComponent's
 * provideMms. get() goes through proxyProvide, which takes the impl from the stored provider, to
 * provideMms, which makes the module call and null-checks what comes back.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.query.ObservableLookup;
import app.query.ObservableLookupImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MmsProviderFactory implements Factory<ObservableLookup> {
  private final AppComponent module;

  private final Provider<ObservableLookupImpl> provider;

  public MmsProviderFactory(AppComponent module, Provider<ObservableLookupImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MmsProviderFactory create(AppComponent module,
      Provider<ObservableLookupImpl> provider) {
    return new MmsProviderFactory(module, provider);
  }

  public static ObservableLookup proxyProvide(AppComponent instance,
      Provider<ObservableLookupImpl> provider) {
    return provideMms(instance, provider.get());
  }

  /**
   * The ObservableLookup the module gives for the impl argument is returned.
   */
  public static ObservableLookup provideMms(AppComponent instance, ObservableLookupImpl impl) {
    // checkNotNull throws NullPointerException with the message shown when the module yields null;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(instance.provideMms(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObservableLookup get() {
    return proxyProvide(module, provider);
  }
}
