/*
 * Produces DataProvider from a Context, a Moshi instance, Preferences and a SyncRepository. get
 * sends the four stored providers to the static provide, which resolves them and constructs a new
 * DataProvider on every call. create wraps the same four providers in a new factory.
 */
package app.repository;

import android.content.Context;

import app.images.Preferences;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<DataProvider> {
    private final Provider<Context> contextProvider;
    /**
     * Holds the Moshi dependency, which like the others is resolved only when get or provide runs.
     */
    private final Provider<Moshi> moshiProvider;
    private final Provider<Preferences> preferencesProvider;
    /**
     * SyncRepository is also injected by ObservableLookupFactory and RecipientRepositoryFactory,
     * and whether one instance is shared depends on its binding.
     */
    private final Provider<SyncRepository> syncRepositoryProvider;

    /**
     * Stores the four providers in order, and none is resolved here.
     */
    public ProviderFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    @Override
    public DataProvider get() {
        // Delegates to provide, so get and provide always build DataProvider the same way.
        return provide(contextProvider, moshiProvider, preferencesProvider, syncRepositoryProvider);
    }

    public static ProviderFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new ProviderFactory(contextProvider, moshiProvider, preferencesProvider, syncRepositoryProvider);
    }

    /**
     * Arguments reach DataProvider in this order: Context, Moshi, Preferences, SyncRepository.
     */
    public static DataProvider provide(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new DataProvider(contextProvider.get(), moshiProvider.get(), preferencesProvider.get(), syncRepositoryProvider.get());
    }
}
