package com.mellania.QKSMS.common.util

import javax.inject.Inject

/**
 * Shared helpers handed to the presenters and the plus screen's alert; none of its callers use a
 * member yet.
 */
class Utilities @Inject constructor()
