/*
 * Supplies a VisibilityController that the AppComponent builds from a VisibilityControllerImpl.
 * get() calls proxyProvide, which resolves the impl from the stored provider, then provideStorage,
 * which runs the module call and null-checks the answer before returning it.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.util.VisibilityControllerImpl;
import com.mellania.QKSMS.manager.VisibilityController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageProviderFactory implements Factory<VisibilityController> {
  private final AppComponent module;

  private final Provider<VisibilityControllerImpl> provider;

  /**
   * Keeps both references; neither the module nor the provider is called until get() runs.
   */
  public StorageProviderFactory(AppComponent module,
      Provider<VisibilityControllerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StorageProviderFactory create(AppComponent module,
      Provider<VisibilityControllerImpl> provider) {
    return new StorageProviderFactory(module, provider);
  }

  public static VisibilityController proxyProvide(AppComponent instance,
      Provider<VisibilityControllerImpl> provider) {
    return provideStorage(instance, provider.get());
  }

  /**
   * The result is the VisibilityController the module gives for the controller argument.
   */
  public static VisibilityController provideStorage(AppComponent instance,
      VisibilityControllerImpl controller) {
    // A null result from the module makes this throw NullPointerException with the message shown
    // rather than return.
    return Preconditions.checkNotNull(instance.provideStorage(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VisibilityController get() {
    return proxyProvide(module, provider);
  }
}
