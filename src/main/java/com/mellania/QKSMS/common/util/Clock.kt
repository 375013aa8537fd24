package com.mellania.QKSMS.common.util

/** The time source handed to the compose screen and the widget by their members injectors. */
class Clock
