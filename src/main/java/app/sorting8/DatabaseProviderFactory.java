/*
 * Supplies a Database built by the AppComponent from a Context. get() calls proxyProvide, which
 * takes a Context from the stored provider and forwards it to provideDatabase, where the module's
 * result is null-checked before it is returned.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.Database;

public final class DatabaseProviderFactory implements Factory<Database> {
  private final AppComponent module;

  private final Provider<Context> provider;

  public DatabaseProviderFactory(AppComponent module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseProviderFactory create(AppComponent module, Provider<Context> provider) {
    return new DatabaseProviderFactory(module, provider);
  }

  public static Database proxyProvide(AppComponent instance, Provider<Context> provider) {
    return provideDatabase(instance, provider.get());
  }

  /**
   * Here the module's result is what gets returned.
   */
  public static Database provideDatabase(AppComponent instance, Context context) {
    // Throws NullPointerException with the message shown when the module returns null; the Context
    // argument is passed through without a check.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Database get() {
    return proxyProvide(module, provider);
  }
}
