/*
 * Exposes the AppComponent's Context as a Factory. get() goes through proxyProvide to
 * provideContext, which asks the module with no arguments and null-checks the answer.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
  private final AppComponent module;

  public ContextProviderFactory(AppComponent module) {
    this.module = module;
  }

  public static ContextProviderFactory create(AppComponent module) {
    return new ContextProviderFactory(module);
  }

  public static Context proxyProvide(AppComponent instance) {
    return provideContext(instance);
  }

  public static Context provideContext(AppComponent instance) {
    // A null Context from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return proxyProvide(module);
  }
}
