/*
 * Provides a CursorQuery by passing a CursorQueryImpl to the AppComponent's provideText. get()
 * runs proxyProvide, which takes the impl from the stored provider, and then provideText, where
 * the module's result is null-checked.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.cursor.CursorQuery;
import app.messaging.core.cursor.CursorQueryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TextProviderFactory implements Factory<CursorQuery> {
  private final AppComponent module;

  private final Provider<CursorQueryImpl> provider;

  public TextProviderFactory(AppComponent module, Provider<CursorQueryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TextProviderFactory create(AppComponent module,
      Provider<CursorQueryImpl> provider) {
    return new TextProviderFactory(module, provider);
  }

  public static CursorQuery proxyProvide(AppComponent instance,
      Provider<CursorQueryImpl> provider) {
    // The impl is fetched on each call and is not cached in this factory.
    return provideText(instance, provider.get());
  }

  /**
   * Returns the CursorQuery the module gives for the query argument.
   */
  public static CursorQuery provideText(AppComponent instance, CursorQueryImpl query) {
    // A null from the module is turned into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideText(query), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CursorQuery get() {
    return proxyProvide(module, provider);
  }
}
