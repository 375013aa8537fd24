/*
 * Builds SubscriptionRepository from a single PhoneNumberFormatter provider. The constructor
 * stores the provider, and it is resolved only when get or the static provide runs.
 */
package app.repository;

import app.images.PhoneNumberFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
    private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

    public SubscriptionRepositoryFactory(Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    }

    @Override
    public SubscriptionRepository get() {
        return provide(phoneNumberFormatterProvider);
    }

    public static SubscriptionRepositoryFactory create(Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        return new SubscriptionRepositoryFactory(phoneNumberFormatterProvider);
    }

    /**
     * Each call resolves the formatter once and returns a new SubscriptionRepository, and create
     * is the static route to a factory.
     */
    public static SubscriptionRepository provide(Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
        return new SubscriptionRepository(phoneNumberFormatterProvider.get());
    }
}
