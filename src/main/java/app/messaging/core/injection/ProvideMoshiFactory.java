/*
 * Supplies a Moshi from the module's provideMoshi, which takes no inputs. get() and
 * provideFromModule both go through provideNonNull, which throws NullPointerException when the
 * module returns null, and create() simply wraps the module.
 */
package app.messaging.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

public final class ProvideMoshiFactory implements Factory<Moshi> {
  private final AppComponent module;

  public ProvideMoshiFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideFromModule(module);
  }

  public static Moshi provideFromModule(AppComponent module) {
    return provideNonNull(module);
  }

  public static Moshi provideNonNull(AppComponent module) {
    return Preconditions.checkNotNull(module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideMoshiFactory create(AppComponent module) {
    return new ProvideMoshiFactory(module);
  }
}
