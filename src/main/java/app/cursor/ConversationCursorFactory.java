/*
 * Builds ConversationCursor instances for dependency injection from a Context and a
 * DatabaseManager. Both providers are held unresolved, and get forwards them to the static
 * provide, which can also be called directly without a factory instance.
 */
package app.cursor;

import android.content.Context;

import com.mellania.QKSMS.manager.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationCursorFactory implements Factory<ConversationCursor> {
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;

    /**
     * Stores the providers without calling them, so building the factory has no side effects on
     * either dependency.
     */
    public ConversationCursorFactory(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
    }

    @Override
    public ConversationCursor get() {
        return provide(contextProvider, databaseManagerProvider);
    }

    public static ConversationCursorFactory create(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new ConversationCursorFactory(contextProvider, databaseManagerProvider);
    }

    public static ConversationCursor provide(Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider) {
        return new ConversationCursor(contextProvider.get(), databaseManagerProvider.get());
    }
}
