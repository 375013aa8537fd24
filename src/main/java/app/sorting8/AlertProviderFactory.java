package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.AlertRepository;
import app.repository.AlertRepositoryImpl;
import dagger.internal.Preconditions;

public final class AlertProviderFactory {
  /**
   * Hands back impl itself as the AlertRepository. A null impl throws NullPointerException after
   * the module call.
   */
  public static AlertRepository provideAlert(AppComponent instance, AlertRepositoryImpl impl) {
    instance.provideAlert(impl);
    Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
    return (AlertRepository) impl;
  }
}
