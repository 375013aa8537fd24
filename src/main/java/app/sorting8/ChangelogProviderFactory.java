/*
 * Supplies a ChangelogManager by passing a ChangelogManagerImpl to the AppComponent's
 * provideChangelog and rejecting a null answer. get() runs proxyProvide, which pulls the impl from
 * the stored provider, then calls provideChangelog, which makes the module call and runs the null
 * check. The static methods let callers skip creating the factory.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.ChangelogManager;
import com.mellania.QKSMS.manager.ChangelogManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangelogProviderFactory implements Factory<ChangelogManager> {
  private final AppComponent module;

  private final Provider<ChangelogManagerImpl> provider;

  public ChangelogProviderFactory(AppComponent module, Provider<ChangelogManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ChangelogProviderFactory create(AppComponent module,
      Provider<ChangelogManagerImpl> provider) {
    return new ChangelogProviderFactory(module, provider);
  }

  public static ChangelogManager proxyProvide(AppComponent instance,
      Provider<ChangelogManagerImpl> provider) {
    return provideChangelog(instance, provider.get());
  }

  /**
   * Returns the ChangelogManager the module gives for managerImpl.
   */
  public static ChangelogManager provideChangelog(AppComponent instance,
      ChangelogManagerImpl managerImpl) {
    // A null from the module makes checkNotNull throw NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.provideChangelog(managerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangelogManager get() {
    return proxyProvide(module, provider);
  }
}
