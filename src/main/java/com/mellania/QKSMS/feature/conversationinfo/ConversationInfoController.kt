package com.mellania.QKSMS.feature.conversationinfo

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller

/**
 * The conversation details' controller, in its plainest form: an empty view.
 */
class ConversationInfoController : Controller() {

    private val createdAt = SystemClock.elapsedRealtime()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        View(container.context)

    /**
     * How long this controller has existed, in milliseconds.
     */
    fun getDuration(): Long = SystemClock.elapsedRealtime() - createdAt
}
