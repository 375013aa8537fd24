/*
 * Supplies a ThumbnailLoader: get() fetches a ThumbnailLoaderImpl from the provider, passes it to
 * the module's provideThumbnailLoader, and returns the result once the non-null check passes. The
 * static methods repeat this without a factory object, and create() builds a factory that keeps
 * the module and provider for every later get().
 */
package app.messaging.core.injection;

import app.repository.ThumbnailLoader;
import app.messaging.core.repository.ThumbnailLoaderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideThumbnailLoaderFactory implements Factory<ThumbnailLoader> {
  private final AppComponent module;
  /**
   * Asked again on every get(); the factory holds no loader itself, so whether one loader is
   * shared depends on the provider.
   */
  private final Provider<ThumbnailLoaderImpl> provider;

  public ProvideThumbnailLoaderFactory(AppComponent module, Provider<ThumbnailLoaderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ThumbnailLoader get() {
    return createFromProvider(module, provider);
  }

  /**
   * The module sees the instance before the null check runs. The module's result is returned, and
   * null throws NullPointerException.
   */
  public static ThumbnailLoader provideNonNull(AppComponent module,ThumbnailLoaderImpl instance) {
    return Preconditions.checkNotNull(module.provideThumbnailLoader(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThumbnailLoader createFromProvider(AppComponent module,
      Provider<ThumbnailLoaderImpl> provider) {
    // The provider call comes first, so if it throws, the module and the null check are never
    // reached.
    return provideNonNull(module, provider.get());
  }

  public static ProvideThumbnailLoaderFactory create(AppComponent module,
      Provider<ThumbnailLoaderImpl> provider) {
    return new ProvideThumbnailLoaderFactory(module, provider);
  }
}
