/*
 * Supplies a LongHolder by handing a LongHolderImpl to the AppComponent's provideManagerBinding.
 * get() delegates to proxyProvide, which resolves the impl from the stored provider and calls
 * provideManagerBinding; that method makes the module call and null-checks its result.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import com.mellania.QKSMS.manager.LongHolder;
import com.mellania.QKSMS.manager.LongHolderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerBindingProviderFactory implements Factory<LongHolder> {
  private final AppComponent module;

  private final Provider<LongHolderImpl> provider;

  public ManagerBindingProviderFactory(AppComponent module,
      Provider<LongHolderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ManagerBindingProviderFactory create(AppComponent module,
      Provider<LongHolderImpl> provider) {
    // Same as the constructor: neither one touches the provider.
    return new ManagerBindingProviderFactory(module, provider);
  }

  public static LongHolder proxyProvide(AppComponent instance,
      Provider<LongHolderImpl> provider) {
    return provideManagerBinding(instance, provider.get());
  }

  /**
   * The LongHolder the module gives for the impl argument is returned.
   */
  public static LongHolder provideManagerBinding(AppComponent instance, LongHolderImpl impl) {
    // If the module returns null, checkNotNull throws NullPointerException with the message shown
    // instead of returning.
    return Preconditions.checkNotNull(instance.provideManagerBinding(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LongHolder get() {
    return proxyProvide(module, provider);
  }
}
