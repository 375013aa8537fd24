/*
 * Fills a WidgetHelper's context, colors, conversationRepo, clock and notifier fields from five
 * providers stored at construction. injectMembers resolves each provider in that order and passes
 * the value to a static setter, which writes one field directly. The setters are public, so a
 * single field can be assigned without this injector. No value is cached between calls, so
 * injecting twice asks every provider twice.
 */
package com.mellania.QKSMS.feature.widget;

import android.content.Context;

import app.images.Notifier;
import app.repository.ConversationRepository2;

import com.mellania.QKSMS.common.util.Clock;
import com.mellania.QKSMS.common.util.Colors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetHelperMembersInjector implements MembersInjector<WidgetHelper> {
  /**
   * If a provider throws, fields set before it keep their new values and the rest keep their old
   * ones.
   */
  @Override
  public void injectMembers(WidgetHelper instance) {
    injectContext(instance, contextProvider.get());
    injectColors(instance, colorsProvider.get());
    injectConversationRepo(instance, conversationRepoProvider.get());
    injectClock(instance, clockProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  private final Provider<Context> contextProvider;

  private final Provider<Colors> colorsProvider;

  private final Provider<ConversationRepository2> conversationRepoProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Notifier> notifierProvider;

  /**
   * Parameter order is context, colors, conversationRepo, clock, notifier.
   */
  public WidgetHelperMembersInjector(Provider<Context> contextProvider,
      Provider<Colors> colorsProvider, Provider<ConversationRepository2> conversationRepoProvider,
      Provider<Clock> clockProvider, Provider<Notifier> notifierProvider) {
    this.contextProvider = contextProvider;
    this.colorsProvider = colorsProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.clockProvider = clockProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Stores the Context exactly as given. Which context it is depends on the binding behind
   * contextProvider.
   */
  public static void injectContext(WidgetHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectColors(WidgetHelper instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectConversationRepo(WidgetHelper instance,
      ConversationRepository2 conversationRepo) {
    instance.conversationRepo = conversationRepo;
  }

  public static void injectClock(WidgetHelper instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectNotifier(WidgetHelper instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
