/*
 * Supplies a Receiver that the AppComponent creates from a ContextService. get() calls
 * proxyProvide, which takes the service from the stored provider and passes it to provideReceiver,
 * where the module's result is null-checked.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.ContextService;
import com.mellania.QKSMS.manager.Receiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiverProviderFactory implements Factory<Receiver> {
  private final AppComponent module;

  private final Provider<ContextService> provider;

  public ReceiverProviderFactory(AppComponent module, Provider<ContextService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReceiverProviderFactory create(AppComponent module,
      Provider<ContextService> provider) {
    return new ReceiverProviderFactory(module, provider);
  }

  public static Receiver proxyProvide(AppComponent instance,
      Provider<ContextService> provider) {
    // The service is fetched on each call rather than once at construction.
    return provideReceiver(instance, provider.get());
  }

  /**
   * Returns the Receiver the module gives for the ContextService argument.
   */
  public static Receiver provideReceiver(AppComponent instance, ContextService service) {
    // A null Receiver from the module is turned into a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.provideReceiver(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Receiver get() {
    return proxyProvide(module, provider);
  }
}
