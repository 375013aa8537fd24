package com.mellania.QKSMS.common.util.text.format

typealias FormatCache = com.mellania.QKSMS.common.util.media.io.MediaBuffer
