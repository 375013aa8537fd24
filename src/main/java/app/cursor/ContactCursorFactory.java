/*
 * Builds ContactCursor instances for dependency injection from a Context and a DatabaseManager.
 * The instance method get and the static provide share one construction path, while create only
 * stores the two providers, so nothing is resolved until get runs.
 */
package app.cursor;

import android.content.Context;

import com.mellania.QKSMS.manager.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactCursorFactory implements Factory<ContactCursor> {
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;

    public ContactCursorFactory(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
    }

    @Override
    public ContactCursor get() {
        return provide(contextProvider, databaseManagerProvider);
    }

    public static ContactCursorFactory create(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new ContactCursorFactory(contextProvider, databaseManagerProvider);
    }

    /**
     * Calls each provider once, Context first, and passes the results to the constructor, so every
     * call returns a new ContactCursor.
     */
    public static ContactCursor provide(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new ContactCursor(contextProvider.get(), databaseManagerProvider.get());
    }
}
