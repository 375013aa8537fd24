/*
 * Supplies a StartStopController that the AppComponent builds from a ShortcutManagerImpl. get()
 * delegates to proxyProvide, which resolves the ShortcutManagerImpl from the stored provider and
 * passes it to provideScheduler, where the module call runs and a null result is rejected.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.common.util.ShortcutManagerImpl;
import com.mellania.QKSMS.manager.StartStopController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulerProviderFactory implements Factory<StartStopController> {
  private final AppComponent module;

  private final Provider<ShortcutManagerImpl> provider;

  /**
   * Stores both references without calling either; the work starts only in get().
   */
  public SchedulerProviderFactory(AppComponent module, Provider<ShortcutManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SchedulerProviderFactory create(AppComponent module,
      Provider<ShortcutManagerImpl> provider) {
    return new SchedulerProviderFactory(module, provider);
  }

  public static StartStopController proxyProvide(AppComponent instance,
      Provider<ShortcutManagerImpl> provider) {
    return provideScheduler(instance, provider.get());
  }

  /**
   * The StartStopController the module gives for the argument is returned.
   */
  public static StartStopController provideScheduler(AppComponent instance,
      ShortcutManagerImpl managerImpl) {
    // checkNotNull returns the module's value unchanged, or throws NullPointerException with the
    // message shown when that value is null.
    return Preconditions.checkNotNull(instance.provideScheduler(managerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StartStopController get() {
    return proxyProvide(module, provider);
  }
}
