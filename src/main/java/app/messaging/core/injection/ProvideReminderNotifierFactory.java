/*
 * Supplies a ReminderNotifier: get() takes a UtilHelper from the provider, passes it to the
 * module's provideReminderNotifier, and returns the notifier only after checking it is non-null.
 * The static methods run the same path without an instance, and create() builds a factory from the
 * module and the UtilHelper provider.
 */
package app.messaging.core.injection;

import com.mellania.QKSMS.common.util.UtilHelper;
import com.mellania.QKSMS.manager.ReminderNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReminderNotifierFactory implements Factory<ReminderNotifier> {
  private final AppComponent module;
  /**
   * Read on every get() with no caching here, so each notifier request gets whatever UtilHelper
   * the provider hands back.
   */
  private final Provider<UtilHelper> provider;

  public ProvideReminderNotifierFactory(AppComponent module, Provider<UtilHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReminderNotifier get() {
    return createFromProvider(module, provider);
  }

  /**
   * The UtilHelper goes to the module before the null check. The notifier the module builds is
   * what gets returned, and null throws NullPointerException.
   */
  public static ReminderNotifier provideNonNull(AppComponent module,UtilHelper instance) {
    return Preconditions.checkNotNull(module.provideReminderNotifier(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReminderNotifier createFromProvider(AppComponent module,
      Provider<UtilHelper> provider) {
    // The UtilHelper is obtained before the module runs, so a provider exception prevents the
    // module call.
    return provideNonNull(module, provider.get());
  }

  public static ProvideReminderNotifierFactory create(AppComponent module,
      Provider<UtilHelper> provider) {
    return new ProvideReminderNotifierFactory(module, provider);
  }
}
