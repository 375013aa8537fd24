/*
 * Builds ContactRepository from five dependencies: Context, ModelFactory, CursorQuery,
 * MessageCursorQuery and PhoneNumberFormatter. The factory keeps only providers. get passes them
 * to the static provide, which resolves each one and constructs the repository, and create builds
 * a factory from the same five providers.
 */
package app.repository;

import android.content.Context;

import app.cursor.CursorQuery;
import app.cursor.MessageCursorQuery;
import app.factory.ModelFactory;
import app.images.PhoneNumberFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactRepositoryFactory implements Factory<ContactRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ModelFactory> modelFactoryProvider;
    /**
     * CursorQuery converts a Cursor to a Conversation and MessageCursorQuery converts one to a
     * Message, both declared in app.cursor. Their implementations come from the bindings.
     */
    private final Provider<CursorQuery> cursorQueryProvider;
    private final Provider<MessageCursorQuery> messageCursorQueryProvider;
    private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

    /**
     * Stores the five providers in parameter order, and no provider is called here.
     */
    public ContactRepositoryFactory(Provider<Context> contextProvider, Provider<ModelFactory> modelFactoryProvider, Provider<CursorQuery> cursorQueryProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        this.contextProvider = contextProvider;
        this.modelFactoryProvider = modelFactoryProvider;
        this.cursorQueryProvider = cursorQueryProvider;
        this.messageCursorQueryProvider = messageCursorQueryProvider;
        this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    }

    @Override
    public ContactRepository get() {
        return provide(contextProvider, modelFactoryProvider, cursorQueryProvider, messageCursorQueryProvider, phoneNumberFormatterProvider);
    }

    public static ContactRepositoryFactory create(Provider<Context> contextProvider, Provider<ModelFactory> modelFactoryProvider, Provider<CursorQuery> cursorQueryProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        return new ContactRepositoryFactory(contextProvider, modelFactoryProvider, cursorQueryProvider, messageCursorQueryProvider, phoneNumberFormatterProvider);
    }

    /**
     * Resolution order is Context, ModelFactory, CursorQuery, MessageCursorQuery,
     * PhoneNumberFormatter, which must match the ContactRepository constructor. A new
     * ContactRepository is returned on every call.
     */
    public static ContactRepository provide(Provider<Context> contextProvider, Provider<ModelFactory> modelFactoryProvider, Provider<CursorQuery> cursorQueryProvider, Provider<MessageCursorQuery> messageCursorQueryProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        return new ContactRepository(contextProvider.get(), modelFactoryProvider.get(), cursorQueryProvider.get(), messageCursorQueryProvider.get(), phoneNumberFormatterProvider.get());
    }
}
