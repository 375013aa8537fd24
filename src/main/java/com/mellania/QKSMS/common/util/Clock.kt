package com.mellania.QKSMS.common.util

import javax.inject.Inject

/**
 * The clock the screens are handed.
 */
class Clock @Inject constructor()
