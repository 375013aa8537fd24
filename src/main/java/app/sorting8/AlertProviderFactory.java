package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.AlertRepository;
import app.repository.AlertRepositoryImpl;
import dagger.internal.Preconditions;

public final class AlertProviderFactory {
  /**
   * Hands back the AlertRepository the module gives for impl. A null result throws
   * NullPointerException.
   */
  public static AlertRepository provideAlert(AppComponent instance, AlertRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideAlert(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
