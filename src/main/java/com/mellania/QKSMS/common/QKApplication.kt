package com.mellania.QKSMS.common

import android.app.Application

/**
 * The Application named by the manifest: the host creates it before any screen.
 */
class QKApplication : Application()
