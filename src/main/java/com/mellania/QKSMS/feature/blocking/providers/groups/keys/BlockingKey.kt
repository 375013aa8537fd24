package com.mellania.QKSMS.feature.blocking.providers.groups.keys

import java.util.UUID

/**
 * A blocking key: a pending random key that is prepared, refreshed and checked, and then
 * committed as the current one.
 */
class BlockingKey {

    private var pending = ""
    private var committed = ""

    /** Makes a new pending key. */
    fun prepare() {
        pending = UUID.randomUUID().toString()
    }

    /** Replaces the pending key with a new one, or makes one when none is pending. */
    fun refresh() = prepare()

    /** Checks that the pending key, when there is one, is a well-formed UUID. */
    fun validate() {
        if (pending.isNotEmpty()) {
            check(UUID.fromString(pending).toString() == pending) { "malformed key: $pending" }
        }
    }

    /** Makes the pending key the committed one. */
    fun commit() {
        if (pending.isNotEmpty()) {
            committed = pending
            pending = ""
        }
    }
}
