/*
 * Writes Android log lines tagged with the calling class and prefixed with the calling method. A
 * process-wide level filters them; it starts at NONE, so nothing is logged until setLevel is
 * called. INFO and DEBUG allow info lines, and any level other than NONE allows debug and
 * throwable lines, both written at debug priority.
 */
package app.eventsender.logging

import android.util.Log
import androidx.core.util.Pair
import app.events.lib.LogLevel

object Logger {
    private var level = LogLevel.NONE

    fun setLevel(level: LogLevel) {
        this.level = level
    }

    fun logInfo(msg: String) {
        if (level == LogLevel.INFO || level == LogLevel.DEBUG) {
            val callerInfo = getCallerInfo()
            Log.i(callerInfo!!.first, callerInfo.second + ". " + msg)
        }
    }

    fun logDebug(msg: String) {
        if (level != LogLevel.NONE) {
            val callerInfo = getCallerInfo()
            Log.d(callerInfo!!.first, callerInfo.second + ". " + msg)
        }
    }

    fun logThrowable(throwable: Throwable) {
        if (level != LogLevel.NONE) {
            val callerInfo = getCallerInfo()
            Log.d(callerInfo!!.first, callerInfo.second + ". " + throwable)
        }
    }

    private fun getCallerInfo(): Pair<String, String> {
        val thread = Thread.currentThread()
        val stackTrace = thread.stackTrace
        // Index 4 depends on the exact call depth from the stack capture through getCallerInfo and
        // the public log method. Wrapping a log method, or calling getCallerInfo from elsewhere,
        // shifts which frame is reported.
        val className = stackTrace[4].className
        val methodName = stackTrace[4].methodName
        return Pair(className, methodName)
    }
}
