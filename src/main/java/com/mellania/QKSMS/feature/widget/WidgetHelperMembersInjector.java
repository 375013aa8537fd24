package com.mellania.QKSMS.feature.widget;

import android.content.Context;

import app.images.Notifier;
import app.repository.ConversationRepository2;

import com.mellania.QKSMS.common.util.Clock;
import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets five fields on WidgetHelper in the order below, each provider resolved at injection time.
 */
public final class WidgetHelperMembersInjector implements MembersInjector<WidgetHelper> {
  @Override
  public void injectMembers(WidgetHelper instance) {
    injectContext(instance, contextProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectFormatter(instance, formatterProvider.get());
    injectClock(instance, clockProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  private final Provider<Context> contextProvider;

  private final Provider<Colors> schedulersProvider;

  /**
   * The formatter field receives a ConversationRepository2 and the schedulers field a Colors, so
   * wire by these types.
   */
  private final Provider<ConversationRepository2> formatterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Notifier> notifierProvider;

  /**
   * Parameter order is context, schedulers, formatter, clock, notifier.
   */
  public WidgetHelperMembersInjector(Provider<Context> contextProvider,
      Provider<Colors> schedulersProvider, Provider<ConversationRepository2> formatterProvider,
      Provider<Clock> clockProvider, Provider<Notifier> notifierProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.formatterProvider = formatterProvider;
    this.clockProvider = clockProvider;
    this.notifierProvider = notifierProvider;
  }

  public static void injectContext(WidgetHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectSchedulers(WidgetHelper instance, Colors schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectFormatter(WidgetHelper instance, ConversationRepository2 formatter) {
    instance.formatter = formatter;
  }

  public static void injectClock(WidgetHelper instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectNotifier(WidgetHelper instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
