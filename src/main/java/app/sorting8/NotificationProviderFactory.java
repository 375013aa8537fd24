package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.PendingIntentStore;
import com.mellania.QKSMS.manager.StorageHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationProviderFactory implements Factory<PendingIntentStore> {
  private final AppComponent module;

  private final Provider<StorageHelper> provider;

  public NotificationProviderFactory(AppComponent module, Provider<StorageHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationProviderFactory create(AppComponent module,
      Provider<StorageHelper> provider) {
    return new NotificationProviderFactory(module, provider);
  }

  public static PendingIntentStore proxyProvide(AppComponent instance,
      Provider<StorageHelper> provider) {
    return provideNotifications(instance, provider.get());
  }

  /**
   * The StorageHelper argument itself is returned as a PendingIntentStore. The module's result is
   * dropped. The cast throws ClassCastException if the helper does not implement that interface.
   */
  public static PendingIntentStore provideNotifications(AppComponent instance,
      StorageHelper lockController) {
    // Executes before the null check, so a null argument reaches the module.
    instance.provideNotifications(lockController);
    Preconditions.checkNotNull(lockController, "Cannot return null from a non-@Nullable @Provides method");
    return (PendingIntentStore) lockController;
  }

  @Override
  public PendingIntentStore get() {
    return proxyProvide(module, provider);
  }
}
