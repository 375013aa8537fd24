/*
 * Builds the concrete ObservableLookupImpl from a Context and a SyncRepository. The constructor
 * stores the two providers, and they are resolved only inside provide, which get calls with them.
 * create is a static alternative to the constructor.
 */
package app.query;

import android.content.Context;

import app.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservableLookupFactory implements Factory<ObservableLookupImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;

    public ObservableLookupFactory(Provider<Context> contextProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    @Override
    public ObservableLookupImpl get() {
        return provide(contextProvider, syncRepositoryProvider);
    }

    public static ObservableLookupFactory create(Provider<Context> contextProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new ObservableLookupFactory(contextProvider, syncRepositoryProvider);
    }

    /**
     * Context is resolved before SyncRepository, matching the ObservableLookupImpl constructor,
     * and every call returns a new ObservableLookupImpl.
     */
    public static ObservableLookupImpl provide(Provider<Context> contextProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new ObservableLookupImpl(contextProvider.get(), syncRepositoryProvider.get());
    }
}
