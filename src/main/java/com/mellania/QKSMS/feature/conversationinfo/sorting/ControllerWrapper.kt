/*
 * Exposes only the duration of a wrapped ConversationInfoController, passing each request straight
 * through to it.
 */
package com.mellania.QKSMS.feature.conversationinfo.sorting

import com.mellania.QKSMS.feature.conversationinfo.ConversationInfoController

class ControllerWrapper(private val controller: ConversationInfoController) {
    fun getDuration(): Long {
        return controller.getDuration()
    }
}
