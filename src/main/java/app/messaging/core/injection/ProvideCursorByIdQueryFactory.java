/*
 * Supplies a CursorByIdQuery on demand: get() pulls a CursorByIdQueryImpl from the provider,
 * passes it to the module's provideCursorByIdQuery, and rejects a null result. The static methods
 * run the same path without a factory instance, and create() builds one from the two dependencies.
 */
package app.messaging.core.injection;

import app.cursor.CursorByIdQuery;
import app.messaging.core.cursor.CursorByIdQueryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCursorByIdQueryFactory implements Factory<CursorByIdQuery> {
  private final AppComponent module;
  /**
   * Read again on every get(); nothing is cached here, so whether instances are reused depends on
   * this provider.
   */
  private final Provider<CursorByIdQueryImpl> provider;

  public ProvideCursorByIdQueryFactory(AppComponent module, Provider<CursorByIdQueryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CursorByIdQuery get() {
    return createFromProvider(module, provider);
  }

  /**
   * The module call runs before the null check. The returned object is the module's result, and
   * null throws NullPointerException.
   */
  public static CursorByIdQuery provideNonNull(AppComponent module,CursorByIdQueryImpl instance) {
    return Preconditions.checkNotNull(module.provideCursorByIdQuery(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CursorByIdQuery createFromProvider(AppComponent module, Provider<CursorByIdQueryImpl> provider) {
    // The provider is called before the module, so an exception from the provider stops the chain
    // before the module runs.
    return provideNonNull(module, provider.get());
  }

  public static ProvideCursorByIdQueryFactory create(AppComponent module, Provider<CursorByIdQueryImpl> provider) {
    return new ProvideCursorByIdQueryFactory(module, provider);
  }
}
