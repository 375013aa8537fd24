package com.mellania.QKSMS.common.util

import javax.inject.Inject

/**
 * The clock the screens are handed; it is only passed along as a type.
 */
class Clock @Inject constructor()
