/*
 * Creates PlusPresenter objects from providers of AnalyticsLogger, Utilities and Navigator. get()
 * goes through proxyNewInstance, which takes one value from each provider and passes them to the
 * constructor in that order.
 */
package com.mellania.QKSMS.feature.plus;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Utilities;
import com.mellania.QKSMS.manager.AnalyticsLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlusPresenter_Factory implements Factory<PlusPresenter> {
  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<Utilities> utilitiesProvider;

  private final Provider<Navigator> navigatorProvider;

  public PlusPresenter_Factory(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Utilities> utilitiesProvider, Provider<Navigator> navigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PlusPresenter get() {
    // No instance is kept, so each get() builds a new presenter and calls all three providers
    // again.
    return proxyNewInstance(analyticsProvider, utilitiesProvider, navigatorProvider);
  }

  public static PlusPresenter_Factory create(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Utilities> utilitiesProvider, Provider<Navigator> navigatorProvider) {
    return new PlusPresenter_Factory(analyticsProvider, utilitiesProvider, navigatorProvider);
  }

  public static PlusPresenter proxyNewInstance(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Utilities> utilitiesProvider, Provider<Navigator> navigatorProvider) {
    // If a provider throws, no presenter is built and the providers to its right are not called.
    return new PlusPresenter(analyticsProvider.get(), utilitiesProvider.get(), navigatorProvider.get());
  }
}
