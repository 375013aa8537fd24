package com.mellania.QKSMS.common.base

import com.mellania.QKSMS.common.sort.ToolbarActivity

/**
 * Base of the app's screens.
 */
abstract class QkThemedActivity : ToolbarActivity()
