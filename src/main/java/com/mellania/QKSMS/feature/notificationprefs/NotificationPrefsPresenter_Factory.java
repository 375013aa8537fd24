package com.mellania.QKSMS.feature.notificationprefs;

import android.content.Context;

import app.images.Preferences;
import app.repository.ConversationRepository2;

import com.mellania.QKSMS.common.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), resolving all five providers each time.
 */
public final class NotificationPrefsPresenter_Factory implements Factory<NotificationPrefsPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConversationRepository2> repositoryProvider;

  /**
   * The field names don't match their types. Only the argument position in the constructor call
   * decides which value goes where.
   */
  private final Provider<Navigator> schedulerProvider;

  /**
   * This Preferences is app.images.Preferences, not the com.mellania.QKSMS.common.util type that
   * PlusActivity uses.
   */
  private final Provider<Preferences> useCaseProvider;

  public NotificationPrefsPresenter_Factory(Provider<Long> idProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> repositoryProvider,
      Provider<Navigator> schedulerProvider, Provider<Preferences> useCaseProvider) {
    this.idProvider = idProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationPrefsPresenter get() {
    return proxyNewInstance(idProvider, contextProvider, repositoryProvider, schedulerProvider, useCaseProvider);
  }

  public static NotificationPrefsPresenter_Factory create(Provider<Long> idProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> repositoryProvider,
      Provider<Navigator> schedulerProvider, Provider<Preferences> useCaseProvider) {
    return new NotificationPrefsPresenter_Factory(idProvider, contextProvider, repositoryProvider, schedulerProvider, useCaseProvider);
  }

  public static NotificationPrefsPresenter proxyNewInstance(Provider<Long> idProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> repositoryProvider,
      Provider<Navigator> schedulerProvider, Provider<Preferences> useCaseProvider) {
    // Argument order must follow the presenter constructor. Providers resolve left to right, with
    // the id first.
    return new NotificationPrefsPresenter(idProvider.get(), contextProvider.get(), repositoryProvider.get(), schedulerProvider.get(), useCaseProvider.get());
  }
}
