package com.mellania.QKSMS.common.util

import javax.inject.Inject

/**
 * Shared helpers handed to the presenters and the plus screen's alert.
 */
class Utilities @Inject constructor()
