package com.mellania.QKSMS.feature.plus;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Utilities;
import com.mellania.QKSMS.manager.AnalyticsLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a fresh PlusPresenter on each get(). Nothing is cached here.
 */
public final class PlusPresenter_Factory implements Factory<PlusPresenter> {
  private final Provider<AnalyticsLogger> managerProvider;

  private final Provider<Utilities> helperProvider;

  private final Provider<Navigator> schedulerProvider;

  /**
   * The field names don't follow their types, so keep the three providers in this exact order when
   * wiring.
   */
  public PlusPresenter_Factory(Provider<AnalyticsLogger> managerProvider,
      Provider<Utilities> helperProvider, Provider<Navigator> schedulerProvider) {
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlusPresenter get() {
    return proxyNewInstance(managerProvider, helperProvider, schedulerProvider);
  }

  public static PlusPresenter_Factory create(Provider<AnalyticsLogger> managerProvider,
      Provider<Utilities> helperProvider, Provider<Navigator> schedulerProvider) {
    return new PlusPresenter_Factory(managerProvider, helperProvider, schedulerProvider);
  }

  public static PlusPresenter proxyNewInstance(Provider<AnalyticsLogger> managerProvider,
      Provider<Utilities> helperProvider, Provider<Navigator> schedulerProvider) {
    // Providers resolve left to right, and the order must match the PlusPresenter constructor.
    return new PlusPresenter(managerProvider.get(), helperProvider.get(), schedulerProvider.get());
  }
}
