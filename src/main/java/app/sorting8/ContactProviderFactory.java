/*
 * Yields an AnalyticsLogger by drawing a SingletonHelper from the stored provider and handing it
 * to the AppComponent's provideContacts. get() calls proxyProvide, which unwraps the provider and
 * forwards to provideContacts, where the module's result is null-checked.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.AnalyticsLogger;
import com.mellania.QKSMS.manager.SingletonHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactProviderFactory implements Factory<AnalyticsLogger> {
  private final AppComponent module;

  private final Provider<SingletonHelper> provider;

  public ContactProviderFactory(AppComponent module, Provider<SingletonHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContactProviderFactory create(AppComponent module,
      Provider<SingletonHelper> provider) {
    return new ContactProviderFactory(module, provider);
  }

  public static AnalyticsLogger proxyProvide(AppComponent instance,
      Provider<SingletonHelper> provider) {
    return provideContacts(instance, provider.get());
  }

  /**
   * Returns the AnalyticsLogger the module gives for the SingletonHelper.
   */
  public static AnalyticsLogger provideContacts(AppComponent instance, SingletonHelper singletonHelper) {
    // checkNotNull returns its argument unchanged when it is non-null and otherwise throws
    // NullPointerException with the given message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideContacts(singletonHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsLogger get() {
    return proxyProvide(module, provider);
  }
}
