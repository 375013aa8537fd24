package app.messaging.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import f.l.a.s;

/**
 * Factory with no provider dependency. Each get() calls the module again and does not keep the
 * result.
 */
public final class ProvideExternalHandleFactory implements Factory<s> {
  private final AppComponent module;

  public ProvideExternalHandleFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public s get() {
    return provideFromModule(module);
  }

  public static s provideFromModule(AppComponent module) {
    return provideNonNull(module);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static s provideNonNull(AppComponent module) {
    return Preconditions.checkNotNull(module.provideExternalHandle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideExternalHandleFactory create(AppComponent module) {
    return new ProvideExternalHandleFactory(module);
  }
}
