/*
 * Builds ThreadCursor from a single Context provider. get delegates to the static provide, and
 * create wraps the provider in a new factory.
 */
package app.cursor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadCursorFactory implements Factory<ThreadCursor> {
    private final Provider<Context> contextProvider;

    public ThreadCursorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ThreadCursor get() {
        return provide(contextProvider);
    }

    public static ThreadCursorFactory create(Provider<Context> contextProvider) {
        return new ThreadCursorFactory(contextProvider);
    }

    /**
     * Resolves the Context once per call and always constructs a new ThreadCursor.
     */
    public static ThreadCursor provide(Provider<Context> contextProvider) {
        return new ThreadCursor(contextProvider.get());
    }
}
