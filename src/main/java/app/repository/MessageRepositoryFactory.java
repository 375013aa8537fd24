/*
 * Builds the concrete MessageRepositoryImpl from nine injected dependencies, more than any other
 * factory here. They cover the ContentResolver, cursor queries and converters, id generation,
 * phone number formatting and RxSharedPreferences. The factory holds only providers: get passes
 * all nine to the static provide, which resolves them and calls the constructor, and create is a
 * static alternative to new.
 */
package app.repository;

import android.content.ContentResolver;

import app.cursor.CursorConverter;
import app.cursor.CursorQuery;
import app.cursor.CursorSource;
import app.cursor.MessageCursorQuery;
import app.images.PhoneNumberFormatter;

import com.mellania.QKSMS.manager.IdGenerator;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<MessageRepositoryImpl> {
    /**
     * The Android ContentResolver is the first constructor argument, ahead of all app-defined
     * dependencies.
     */
    private final Provider<ContentResolver> contentResolverProvider;
    /**
     * ContactSource is declared in app.repository itself, which is why it needs no import.
     */
    private final Provider<ContactSource> contactSourceProvider;
    private final Provider<CursorQuery> cursorQueryProvider;
    /**
     * CursorSource is imported from app.cursor along with CursorQuery, MessageCursorQuery and
     * CursorConverter, so four of the nine dependencies come from that package.
     */
    private final Provider<CursorSource> cursorSourceProvider;
    private final Provider<MessageCursorQuery> messageCursorQueryProvider;
    private final Provider<CursorConverter> cursorConverterProvider;
    /**
     * IdGenerator is also injected into MessageCursorFactory and RecipientRepositoryFactory, and
     * whether they receive the same instance depends on its binding.
     */
    private final Provider<IdGenerator> idGeneratorProvider;
    private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    /**
     * This is the same RxSharedPreferences type that RecipientCursorFactory injects, and whether one instance is
     * shared depends on its binding.
     */
    private final Provider<RxSharedPreferences> rxPrefsProvider;

    /**
     * Only assigns the nine fields. No provider is called, so constructing the factory does not
     * build any dependency.
     */
    public MessageRepositoryFactory(Provider<ContentResolver> contentResolverProvider, Provider<ContactSource> contactSourceProvider, Provider<CursorQuery> cursorQueryProvider, Provider<CursorSource> cursorSourceProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<CursorConverter> cursorConverterProvider, Provider<IdGenerator> idGeneratorProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        this.contentResolverProvider = contentResolverProvider;
        this.contactSourceProvider = contactSourceProvider;
        this.cursorQueryProvider = cursorQueryProvider;
        this.cursorSourceProvider = cursorSourceProvider;
        this.messageCursorQueryProvider = messageCursorQueryProvider;
        this.cursorConverterProvider = cursorConverterProvider;
        this.idGeneratorProvider = idGeneratorProvider;
        this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
        this.rxPrefsProvider = rxPrefsProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        // Forwards the stored providers unchanged, so every get produces a new
        // MessageRepositoryImpl from a fresh round of provider calls.
        return provide(contentResolverProvider, contactSourceProvider, cursorQueryProvider, cursorSourceProvider, messageCursorQueryProvider, cursorConverterProvider, idGeneratorProvider, phoneNumberFormatterProvider, rxPrefsProvider);
    }

    /**
     * Static shorthand for the constructor, taking the providers in the same nine-slot order.
     */
    public static MessageRepositoryFactory create(Provider<ContentResolver> contentResolverProvider, Provider<ContactSource> contactSourceProvider, Provider<CursorQuery> cursorQueryProvider, Provider<CursorSource> cursorSourceProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<CursorConverter> cursorConverterProvider, Provider<IdGenerator> idGeneratorProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        return new MessageRepositoryFactory(contentResolverProvider, contactSourceProvider, cursorQueryProvider, cursorSourceProvider, messageCursorQueryProvider, cursorConverterProvider, idGeneratorProvider, phoneNumberFormatterProvider, rxPrefsProvider);
    }

    /**
     * Resolution runs left to right: ContentResolver, ContactSource, CursorQuery, CursorSource,
     * MessageCursorQuery, CursorConverter, IdGenerator, PhoneNumberFormatter, RxSharedPreferences. Keep create,
     * the constructor and this call aligned with the parameters of MessageRepositoryImpl.
     */
    public static MessageRepositoryImpl provide(Provider<ContentResolver> contentResolverProvider, Provider<ContactSource> contactSourceProvider, Provider<CursorQuery> cursorQueryProvider, Provider<CursorSource> cursorSourceProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<CursorConverter> cursorConverterProvider, Provider<IdGenerator> idGeneratorProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider, Provider<RxSharedPreferences> rxPrefsProvider) {
        // Each provider's get is called exactly once per call.
        return new MessageRepositoryImpl(contentResolverProvider.get(), contactSourceProvider.get(), cursorQueryProvider.get(), cursorSourceProvider.get(), messageCursorQueryProvider.get(), cursorConverterProvider.get(), idGeneratorProvider.get(), phoneNumberFormatterProvider.get(), rxPrefsProvider.get());
    }
}
