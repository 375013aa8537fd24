/*
 * Builds MessageCursor from five injected dependencies: Context, CursorByIdQuery, IdGenerator,
 * DatabaseManager and Preferences. The factory's only state is the five providers. get hands them
 * to the static provide, which resolves them and calls the MessageCursor constructor, and create
 * wraps them in a new factory.
 */
package app.cursor;

import android.content.Context;

import app.images.Preferences;

import com.mellania.QKSMS.manager.DatabaseManager;
import com.mellania.QKSMS.manager.IdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCursorFactory implements Factory<MessageCursor> {
    private final Provider<Context> contextProvider;
    /**
     * Typed by the CursorByIdQuery interface, so the implementation that MessageCursor receives is
     * chosen by the binding, not here.
     */
    private final Provider<CursorByIdQuery> cursorByIdQueryProvider;
    private final Provider<IdGenerator> idGeneratorProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<Preferences> preferencesProvider;

    public MessageCursorFactory(Provider<Context> contextProvider, Provider<CursorByIdQuery> cursorByIdQueryProvider, Provider<IdGenerator> idGeneratorProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.cursorByIdQueryProvider = cursorByIdQueryProvider;
        this.idGeneratorProvider = idGeneratorProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MessageCursor get() {
        return provide(contextProvider, cursorByIdQueryProvider, idGeneratorProvider, databaseManagerProvider, preferencesProvider);
    }

    public static MessageCursorFactory create(Provider<Context> contextProvider, Provider<CursorByIdQuery> cursorByIdQueryProvider, Provider<IdGenerator> idGeneratorProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<Preferences> preferencesProvider) {
        return new MessageCursorFactory(contextProvider, cursorByIdQueryProvider, idGeneratorProvider, databaseManagerProvider, preferencesProvider);
    }

    /**
     * Arguments must stay in constructor order: Context, CursorByIdQuery, IdGenerator,
     * DatabaseManager, Preferences. Each provider's get runs once per call, left to right, and
     * every call returns a new MessageCursor.
     */
    public static MessageCursor provide(Provider<Context> contextProvider, Provider<CursorByIdQuery> cursorByIdQueryProvider, Provider<IdGenerator> idGeneratorProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<Preferences> preferencesProvider) {
        return new MessageCursor(contextProvider.get(), cursorByIdQueryProvider.get(), idGeneratorProvider.get(), databaseManagerProvider.get(), preferencesProvider.get());
    }
}
