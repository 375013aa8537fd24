/*
 * Provides a Manager made by the AppComponent from a ContextHelper. get() calls proxyProvide,
 * which pulls the ContextHelper from the stored provider and passes it to provideManager, where a
 * null result from the module is rejected.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.ContextHelper;
import com.mellania.QKSMS.manager.Manager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerProviderFactory implements Factory<Manager> {
  private final AppComponent module;

  private final Provider<ContextHelper> provider;

  public ManagerProviderFactory(AppComponent module, Provider<ContextHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ManagerProviderFactory create(AppComponent module,
      Provider<ContextHelper> provider) {
    return new ManagerProviderFactory(module, provider);
  }

  public static Manager proxyProvide(AppComponent instance, Provider<ContextHelper> provider) {
    // The helper is requested anew on each call, so the provider's scoping decides whether
    // Managers share one helper.
    return provideManager(instance, provider.get());
  }

  /**
   * Returns the Manager built by the module from the injected ContextHelper.
   */
  public static Manager provideManager(AppComponent instance, ContextHelper contextHelper) {
    // A null return from the module raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideManager(contextHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Manager get() {
    return proxyProvide(module, provider);
  }
}
