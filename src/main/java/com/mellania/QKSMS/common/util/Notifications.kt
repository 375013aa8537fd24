package com.mellania.QKSMS.common.util

class Notifications
