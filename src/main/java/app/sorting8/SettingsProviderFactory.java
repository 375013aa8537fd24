/*
 * Produces a SyncRepository by passing a SyncRepositoryImpl to the AppComponent's provideSettings.
 * get() runs proxyProvide, which obtains the impl from the stored provider, and then
 * provideSettings, which makes the module call and null-checks its result.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.SyncRepository;
import app.repository.SyncRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<SyncRepository> {
  private final AppComponent module;

  private final Provider<SyncRepositoryImpl> provider;

  public SettingsProviderFactory(AppComponent module, Provider<SyncRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsProviderFactory create(AppComponent module,
      Provider<SyncRepositoryImpl> provider) {
    return new SettingsProviderFactory(module, provider);
  }

  public static SyncRepository proxyProvide(AppComponent instance,
      Provider<SyncRepositoryImpl> provider) {
    // provider.get() is called once per call, so whether the impl is shared depends on that
    // provider.
    return provideSettings(instance, provider.get());
  }

  /**
   * Hands back the SyncRepository the module gives for repositoryImpl.
   */
  public static SyncRepository provideSettings(AppComponent instance,
      SyncRepositoryImpl repositoryImpl) {
    // A null from the module makes checkNotNull throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideSettings(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyncRepository get() {
    return proxyProvide(module, provider);
  }
}
