package app.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Single-dependency factory in which every get yields a new DraftRepository bound to the provided
 * Context.
 */
public final class DraftRepositoryFactory implements Factory<DraftRepository> {
    private final Provider<Context> contextProvider;

    public DraftRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DraftRepository get() {
        return provide(contextProvider);
    }

    public static DraftRepositoryFactory create(Provider<Context> contextProvider) {
        return new DraftRepositoryFactory(contextProvider);
    }

    /**
     * Static form of get, usable without an instance.
     */
    public static DraftRepository provide(Provider<Context> contextProvider) {
        return new DraftRepository(contextProvider.get());
    }
}
