/*
 * Sets the four dependency fields of a ScheduledActivity from stored Dagger providers. The
 * constructor keeps one Provider per field. injectMembers pulls a value from each provider and
 * passes it to the matching static setter, in the order navigator, preferences, view-model
 * factory, repository. The setters write the activity's fields directly, so a single field can
 * also be set without the providers.
 */
package com.mellania.QKSMS.feature.scheduled;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.common.Navigator2;
import app.images.Preferences;
import app.repository.ThreadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledActivityMembersInjector implements MembersInjector<ScheduledActivity> {
  /**
   * Every call asks all four providers again, so whether the activity shares an instance with
   * other objects depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ScheduledActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  private final Provider<Navigator2> navigatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThreadRepository> repositoryProvider;

  public ScheduledActivityMembersInjector(Provider<Navigator2> navigatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThreadRepository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static void injectNavigator(ScheduledActivity instance, Navigator2 navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(ScheduledActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(ScheduledActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(ScheduledActivity instance, ThreadRepository repository) {
    instance.repository = repository;
  }
}
