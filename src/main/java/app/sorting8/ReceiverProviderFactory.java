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
    return provideReceiver(instance, provider.get());
  }

  /**
   * Returns the ContextService argument as a Receiver. The module's result is unused. The cast
   * throws ClassCastException when the service does not implement Receiver.
   */
  public static Receiver provideReceiver(AppComponent instance, ContextService service) {
    // Called before the null check, so the module may see null.
    instance.provideReceiver(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return (Receiver) service;
  }

  @Override
  public Receiver get() {
    return proxyProvide(module, provider);
  }
}
