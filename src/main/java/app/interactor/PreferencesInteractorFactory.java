package app.interactor;

import app.images.Preferences;
import app.images.Reporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PreferencesInteractor from Reporter, Preferences and an f_2 instance. Unlike the other
 * factories here, two of its dependencies come from app.images.
 */
public final class PreferencesInteractorFactory implements Factory<PreferencesInteractor> {
  private final Provider<Reporter> reportProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> colorsProvider;

  public PreferencesInteractorFactory(
      Provider<Reporter> reportProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> colorsProvider) {
    this.reportProvider = reportProvider;
    this.prefsProvider = prefsProvider;
    this.colorsProvider = colorsProvider;
  }

  @Override
  public PreferencesInteractor get() {
    // Argument order must follow the PreferencesInteractor constructor: reporter, then
    // preferences, then f_2.
    return new PreferencesInteractor(reportProvider.get(), prefsProvider.get(), colorsProvider.get());
  }

  public static PreferencesInteractorFactory create(
      Provider<Reporter> reportProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> colorsProvider) {
    return new PreferencesInteractorFactory(reportProvider, prefsProvider, colorsProvider);
  }

  public static PreferencesInteractor provideInstance(
      Provider<Reporter> reportProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> colorsProvider) {
    return new PreferencesInteractor(reportProvider.get(), prefsProvider.get(), colorsProvider.get());
  }
}
