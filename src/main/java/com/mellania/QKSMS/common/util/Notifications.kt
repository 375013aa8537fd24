package com.mellania.QKSMS.common.util

/** Known only as a dependency of the compose screen: it is handed to ComposePresenter. */
class Notifications
