/*
 * Wires a PreferencesInteractor for Dagger from three providers, one of them typed as
 * RxSharedPreferences from the rx-preferences library. Constructing the factory only stores the
 * providers. Each get() or provideInstance() resolves them once, in argument order, and returns a
 * new interactor, so any caching belongs to the bindings that supply the providers.
 */
package app.interactor;

import app.images.Preferences;
import app.images.Reporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PreferencesInteractor from Reporter, Preferences and an RxSharedPreferences. Unlike the other
 * factories here, two of its dependencies come from app.images.
 */
public final class PreferencesInteractorFactory implements Factory<PreferencesInteractor> {
  private final Provider<Reporter> reporterProvider;

  private final Provider<Preferences> prefsProvider;

  /**
   * Written with its fully qualified name because the file has no import for this type.
   */
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rxPrefsProvider;

  public PreferencesInteractorFactory(
      Provider<Reporter> reporterProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rxPrefsProvider) {
    this.reporterProvider = reporterProvider;
    this.prefsProvider = prefsProvider;
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public PreferencesInteractor get() {
    // Argument order must follow the PreferencesInteractor constructor: reporter, then
    // preferences, then RxSharedPreferences.
    return new PreferencesInteractor(reporterProvider.get(), prefsProvider.get(), rxPrefsProvider.get());
  }

  public static PreferencesInteractorFactory create(
      Provider<Reporter> reporterProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rxPrefsProvider) {
    return new PreferencesInteractorFactory(reporterProvider, prefsProvider, rxPrefsProvider);
  }

  /**
   * Static variant that constructs the interactor immediately without creating a factory; the
   * argument-order rule noted in get() applies here too.
   */
  public static PreferencesInteractor provideInstance(
      Provider<Reporter> reporterProvider,
      Provider<Preferences> prefsProvider,
      Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rxPrefsProvider) {
    return new PreferencesInteractor(reporterProvider.get(), prefsProvider.get(), rxPrefsProvider.get());
  }
}
