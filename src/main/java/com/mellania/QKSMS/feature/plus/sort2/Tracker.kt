package com.mellania.QKSMS.feature.plus.sort2

import javax.inject.Inject

/**
 * The plus screen's tracker, as PlusActivity_MembersInjector hands it over; no caller uses a
 * member yet.
 */
class Tracker @Inject constructor()
