package app.repository

import app.images.PhoneNumberFormatter

/** Known only by its factory: it holds what the factory hands it. */
class SubscriptionRepository(private val phoneNumberFormatter: PhoneNumberFormatter)
