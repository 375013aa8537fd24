/*
 * Builds RecipientRepository from six dependencies: LongHolder, Context, ThumbnailLoader,
 * IdGenerator, Preferences and SyncRepository. The factory keeps the providers unresolved. get
 * passes them to the static provide, which calls each one and constructs a new repository, while
 * create wraps them in a new factory.
 */
package app.repository;

import android.content.Context;

import app.images.Preferences;

import com.mellania.QKSMS.manager.IdGenerator;
import com.mellania.QKSMS.manager.LongHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientRepositoryFactory implements Factory<RecipientRepository> {
    /**
     * LongHolder is the first argument, before Context, and the constructor, create and provide
     * all keep this order.
     */
    private final Provider<LongHolder> longHolderProvider;
    private final Provider<Context> contextProvider;
    /**
     * ThumbnailLoader is the interface declared in this package that turns a Uri and a target
     * width and height into a Bitmap. The implementation passed in is chosen by the binding.
     */
    private final Provider<ThumbnailLoader> thumbnailLoaderProvider;
    private final Provider<IdGenerator> idGeneratorProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;

    public RecipientRepositoryFactory(Provider<LongHolder> longHolderProvider, Provider<Context> contextProvider, Provider<ThumbnailLoader> thumbnailLoaderProvider, Provider<IdGenerator> idGeneratorProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.longHolderProvider = longHolderProvider;
        this.contextProvider = contextProvider;
        this.thumbnailLoaderProvider = thumbnailLoaderProvider;
        this.idGeneratorProvider = idGeneratorProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    @Override
    public RecipientRepository get() {
        return provide(longHolderProvider, contextProvider, thumbnailLoaderProvider, idGeneratorProvider, preferencesProvider, syncRepositoryProvider);
    }

    public static RecipientRepositoryFactory create(Provider<LongHolder> longHolderProvider, Provider<Context> contextProvider, Provider<ThumbnailLoader> thumbnailLoaderProvider, Provider<IdGenerator> idGeneratorProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new RecipientRepositoryFactory(longHolderProvider, contextProvider, thumbnailLoaderProvider, idGeneratorProvider, preferencesProvider, syncRepositoryProvider);
    }

    /**
     * Calls the six providers left to right, once each, and passes the results straight to the
     * constructor. Changing RecipientRepository's parameters requires matching edits here, in
     * create and in the constructor.
     */
    public static RecipientRepository provide(Provider<LongHolder> longHolderProvider, Provider<Context> contextProvider, Provider<ThumbnailLoader> thumbnailLoaderProvider, Provider<IdGenerator> idGeneratorProvider, Provider<Preferences> preferencesProvider, Provider<SyncRepository> syncRepositoryProvider) {
        return new RecipientRepository(longHolderProvider.get(), contextProvider.get(), thumbnailLoaderProvider.get(), idGeneratorProvider.get(), preferencesProvider.get(), syncRepositoryProvider.get());
    }
}
