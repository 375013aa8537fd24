package app.sorting8;

import app.messaging.core.injection.AppComponent;
import androidx.lifecycle.ViewModelProvider;
import com.mellania.QKSMS.common.ViewModelFactory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProviderFactory {
  /**
   * Returns the given factory cast to ViewModelProvider.Factory, throwing ClassCastException if it
   * is not one. A null factory fails the check.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(AppComponent instance,
      ViewModelFactory viewModelFactory) {
    instance.provideViewModelFactory(viewModelFactory);
    Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return (ViewModelProvider.Factory) viewModelFactory;
  }
}
