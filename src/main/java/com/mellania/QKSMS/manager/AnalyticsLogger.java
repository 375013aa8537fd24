/*
 * Declares event logging with either one untyped params object or named key-value pairs.
 */
package com.mellania.QKSMS.manager;

import kotlin.Pair;

public interface AnalyticsLogger {
    void logEvent(String eventName, Object params);

    void logEventWithParams(String eventName, Pair<String, ?>... params);
}
