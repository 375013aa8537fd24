/*
 * Stand-in for the provider app that the event sender talks to: another program on the device
 * that exports a ContentProvider under the authority "<its package>.provider" and answers
 * ContentResolver.call with a result Bundle: to its two calls, "<its package>.ACTION_START" and
 * ".ACTION_STOP", and a failure to any other. Registered by the tests and the start command.
 */
package app.events.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import app.events.lib.EventMessage
import app.eventsender.ExtraKey
import app.eventsender.ResultCode
import java.util.concurrent.CopyOnWriteArrayList

class EventProviderStub : ContentProvider() {

    /**
     * The method names received through call(), in order.
     */
    val received: MutableList<String> = CopyOnWriteArrayList()

    /** The provider app's package: its authority less ".provider". */
    private var pkg: String? = null

    /**
     * What the next known calls answer under ExtraKey.TYPE_RESULT; null answers no Bundle at all.
     */
    @Volatile
    var result: String? = ResultCode.SUCCESS.value

    @Volatile
    var message: String? = null

    override fun onCreate(): Boolean = true

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        pkg = info?.authority?.removeSuffix(".provider")
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        received.add(method)
        val known = EventMessage.values().any { method == pkg + it.action }
        val type = (if (known) result else ResultCode.FAILED.value) ?: return null
        return Bundle().apply {
            putString(ExtraKey.TYPE_RESULT.value, type)
            putString(ExtraKey.TYPE_MESSAGE.value, message)
        }
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.${uri.authority}.event"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0
}
