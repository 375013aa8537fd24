package app.repository

import app.images.PhoneNumberFormatter

class SubscriptionRepository(private val phoneNumberFormatter: PhoneNumberFormatter)
