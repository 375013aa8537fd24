package com.mellania.QKSMS.common.util.views.custom.support

typealias ViewSupport = com.mellania.QKSMS.common.util.media.io.MediaBuffer
