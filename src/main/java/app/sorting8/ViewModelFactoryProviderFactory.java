package app.sorting8;

import app.messaging.core.injection.AppComponent;
import androidx.lifecycle.ViewModelProvider;
import com.mellania.QKSMS.common.ViewModelFactory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProviderFactory {
  /**
   * Returns the ViewModelProvider.Factory the module gives for the given factory. A null result
   * fails the check.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(AppComponent instance,
      ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
