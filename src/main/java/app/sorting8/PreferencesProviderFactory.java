/*
 * Produces a ThreadRepository from a PreferencesStore through the AppComponent's
 * providePreferences. get() calls proxyProvide, which pulls the store from the stored provider and
 * forwards it to providePreferences; that method makes the module call and checks the result for
 * null before returning it.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.PreferencesStore;
import app.repository.ThreadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProviderFactory implements Factory<ThreadRepository> {
  private final AppComponent module;

  private final Provider<PreferencesStore> provider;

  public PreferencesProviderFactory(AppComponent module, Provider<PreferencesStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PreferencesProviderFactory create(AppComponent module,
      Provider<PreferencesStore> provider) {
    return new PreferencesProviderFactory(module, provider);
  }

  /**
   * Static, so callers that already hold a component and a provider can skip creating the factory.
   */
  public static ThreadRepository proxyProvide(AppComponent instance,
      Provider<PreferencesStore> provider) {
    return providePreferences(instance, provider.get());
  }

  /**
   * Returns the ThreadRepository provided by the module for the given PreferencesStore.
   */
  public static ThreadRepository providePreferences(AppComponent instance, PreferencesStore preferencesStore) {
    // A null from the module surfaces as a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.providePreferences(preferencesStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThreadRepository get() {
    return proxyProvide(module, provider);
  }
}
