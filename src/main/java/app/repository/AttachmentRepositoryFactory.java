/*
 * Builds AttachmentRepository from a Context and the Preferences type imported from app.images.
 * get forwards the stored providers to the static provide, which resolves them and constructs the
 * repository, and create only wraps them.
 */
package app.repository;

import android.content.Context;

import app.images.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentRepositoryFactory implements Factory<AttachmentRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<Preferences> preferencesProvider;

    public AttachmentRepositoryFactory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AttachmentRepository get() {
        return provide(contextProvider, preferencesProvider);
    }

    public static AttachmentRepositoryFactory create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        return new AttachmentRepositoryFactory(contextProvider, preferencesProvider);
    }

    /**
     * Resolves Context and then Preferences on each call, so each call yields a separate
     * AttachmentRepository.
     */
    public static AttachmentRepository provide(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        return new AttachmentRepository(contextProvider.get(), preferencesProvider.get());
    }
}
