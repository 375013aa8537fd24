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
   * The module's PendingIntentStore for the given StorageHelper is returned. A null result from the
   * module fails the null check.
   */
  public static PendingIntentStore provideNotifications(AppComponent instance,
      StorageHelper storageHelper) {
    // The argument is passed to the module as given; the module's result is null-checked.
    return Preconditions.checkNotNull(instance.provideNotifications(storageHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PendingIntentStore get() {
    return proxyProvide(module, provider);
  }
}
