package app.factory

import app.images.PhoneNumberFormatter

/**
 * Built by ManagerFactory around the phone number formatter it holds.
 */
class Colors(val formatter: PhoneNumberFormatter)
