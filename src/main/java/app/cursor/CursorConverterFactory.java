/*
 * Builds the concrete CursorConverterImpl, not an interface type, from a Context and a
 * DatabaseManager. The providers stay unresolved until get, which defers to the static provide,
 * and create is a static shorthand for the constructor.
 */
package app.cursor;

import android.content.Context;

import com.mellania.QKSMS.manager.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CursorConverterFactory implements Factory<CursorConverterImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;

    public CursorConverterFactory(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
    }

    @Override
    public CursorConverterImpl get() {
        return provide(contextProvider, databaseManagerProvider);
    }

    public static CursorConverterFactory create(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new CursorConverterFactory(contextProvider, databaseManagerProvider);
    }

    /**
     * Each call resolves Context and then DatabaseManager and constructs a fresh
     * CursorConverterImpl. Whether those two dependencies are shared across calls depends on how
     * their providers are bound.
     */
    public static CursorConverterImpl provide(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new CursorConverterImpl(contextProvider.get(), databaseManagerProvider.get());
    }
}
