/*
 * Supplies RecipientCursor to the dependency graph. The instance get passes its two stored
 * providers to the static provide, and the static create builds a factory around them, so callers
 * can use either a factory object or provide alone.
 */
package app.cursor;

import com.mellania.QKSMS.manager.AnalyticsLogger;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

/**
 * Builds RecipientCursor from an RxSharedPreferences and an AnalyticsLogger, each resolved from its
 * provider on every get.
 */
public final class RecipientCursorFactory implements Factory<RecipientCursor> {
    private final Provider<RxSharedPreferences> rxPrefsProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Holds the providers as given, and neither is called until get or provide runs.
     */
    public RecipientCursorFactory(Provider<RxSharedPreferences> rxPrefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.rxPrefsProvider = rxPrefsProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public RecipientCursor get() {
        return provide(rxPrefsProvider, analyticsLoggerProvider);
    }

    /**
     * Equivalent to calling the constructor, and it performs no resolution.
     */
    public static RecipientCursorFactory create(Provider<RxSharedPreferences> rxPrefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new RecipientCursorFactory(rxPrefsProvider, analyticsLoggerProvider);
    }

    /**
     * Provider order is rxPrefsProvider, then analyticsLoggerProvider, matching the
     * RecipientCursor constructor.
     */
    public static RecipientCursor provide(Provider<RxSharedPreferences> rxPrefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new RecipientCursor(rxPrefsProvider.get(), analyticsLoggerProvider.get());
    }
}
