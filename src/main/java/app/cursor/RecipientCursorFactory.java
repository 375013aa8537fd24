package app.cursor;

import com.mellania.QKSMS.manager.AnalyticsLogger;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

/**
 * Builds RecipientCursor from an f_2 handle and an AnalyticsLogger, each resolved from its
 * provider on every get.
 */
public final class RecipientCursorFactory implements Factory<RecipientCursor> {
    private final Provider<RxSharedPreferences> databaseProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public RecipientCursorFactory(Provider<RxSharedPreferences> databaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.databaseProvider = databaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public RecipientCursor get() {
        return provide(databaseProvider, analyticsLoggerProvider);
    }

    public static RecipientCursorFactory create(Provider<RxSharedPreferences> databaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new RecipientCursorFactory(databaseProvider, analyticsLoggerProvider);
    }

    /**
     * Provider order is databaseProvider, then analyticsLoggerProvider, matching the
     * RecipientCursor constructor.
     */
    public static RecipientCursor provide(Provider<RxSharedPreferences> databaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new RecipientCursor(databaseProvider.get(), analyticsLoggerProvider.get());
    }
}
