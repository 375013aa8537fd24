/*
 * Supplies a CursorQuery: each get() takes a CursorQueryImpl from the provider, hands it to the
 * module's provideCursorQuery, and returns the result only if it is non-null. Static entry points
 * repeat this path without an instance, and create() wraps the module and provider in a new
 * factory.
 */
package app.messaging.core.injection;

import app.cursor.CursorQuery;
import app.messaging.core.cursor.CursorQueryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCursorQueryFactory implements Factory<CursorQuery> {
  private final AppComponent module;
  /**
   * Queried on each get() with no caching in this class; reuse is up to the provider.
   */
  private final Provider<CursorQueryImpl> provider;

  public ProvideCursorQueryFactory(AppComponent module, Provider<CursorQueryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CursorQuery get() {
    return createFromProvider(module, provider);
  }

  /**
   * The instance goes to the module first, and the module's result is returned. A null result
   * throws NullPointerException.
   */
  public static CursorQuery provideNonNull(AppComponent module,CursorQueryImpl instance) {
    return Preconditions.checkNotNull(module.provideCursorQuery(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CursorQuery createFromProvider(AppComponent module, Provider<CursorQueryImpl> provider) {
    // Provider output is fetched first and then passed to the module along with the module
    // reference.
    return provideNonNull(module, provider.get());
  }

  public static ProvideCursorQueryFactory create(AppComponent module, Provider<CursorQueryImpl> provider) {
    return new ProvideCursorQueryFactory(module, provider);
  }
}
