/*
 * Provides a ContentResolver that the AppComponent obtains from a Context. get() goes through
 * proxyProvide, which pulls the Context from the stored provider, to provideResolver, where the
 * module's result is checked for null.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResolverProviderFactory implements Factory<ContentResolver> {
  private final AppComponent module;

  private final Provider<Context> provider;

  public ResolverProviderFactory(AppComponent module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResolverProviderFactory create(AppComponent module,
      Provider<Context> provider) {
    return new ResolverProviderFactory(module, provider);
  }

  /**
   * Static counterpart of get() for callers that already hold the component and the provider.
   */
  public static ContentResolver proxyProvide(AppComponent instance, Provider<Context> provider) {
    return provideResolver(instance, provider.get());
  }

  /**
   * The module's own result is returned.
   */
  public static ContentResolver provideResolver(AppComponent instance, Context context) {
    // Throws NullPointerException with the message shown if the module returns null; the Context
    // argument itself is not checked.
    return Preconditions.checkNotNull(instance.provideResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentResolver get() {
    return proxyProvide(module, provider);
  }
}
