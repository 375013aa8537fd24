/*
 * Fills seven fields of a SettingsActivity from providers stored at construction. injectMembers
 * resolves each provider once per call and passes the value to its static setter, in the order
 * router, analytics, context, colors, state, tracker, navigator. Router, analytics, tracker and
 * navigator are all typed Navigator2 and come from four separate providers. They are distinct
 * objects only if those providers yield distinct instances.
 */
package com.mellania.QKSMS.feature.settings;

import android.content.Context;

import com.mellania.QKSMS.common.Navigator2;
import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Each setter writes immediately, so a provider that throws leaves the earlier fields assigned
   * and the later ones unchanged.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectColors(instance, colorsProvider.get());
    injectState(instance, stateProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  private final Provider<Navigator2> routerProvider;

  private final Provider<Navigator2> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Colors> colorsProvider;

  private final Provider<SettingsState> stateProvider;

  private final Provider<Navigator2> trackerProvider;

  private final Provider<Navigator2> navigatorProvider;

  /**
   * The four Navigator2 parameters share one type, so only their positions decide which field each
   * one fills. Swapping two of them still compiles but crosses the fields.
   */
  public SettingsActivityMembersInjector(Provider<Navigator2> routerProvider,
      Provider<Navigator2> analyticsProvider, Provider<Context> contextProvider,
      Provider<Colors> colorsProvider, Provider<SettingsState> stateProvider,
      Provider<Navigator2> trackerProvider, Provider<Navigator2> navigatorProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.colorsProvider = colorsProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectRouter(SettingsActivity instance, Navigator2 router) {
    instance.router = router;
  }

  public static void injectAnalytics(SettingsActivity instance, Navigator2 analytics) {
    instance.analytics = analytics;
  }

  public static void injectContext(SettingsActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectColors(SettingsActivity instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectState(SettingsActivity instance, SettingsState state) {
    instance.state = state;
  }

  public static void injectTracker(SettingsActivity instance, Navigator2 tracker) {
    instance.tracker = tracker;
  }

  public static void injectNavigator(SettingsActivity instance, Navigator2 navigator) {
    instance.navigator = navigator;
  }
}
