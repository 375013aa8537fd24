package com.mellania.QKSMS.feature.plus.sort2

import javax.inject.Inject

/**
 * The plus screen's tracker, which PlusActivity_MembersInjector injects.
 */
class Tracker @Inject constructor()
