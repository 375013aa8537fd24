/*
 * Declares storage of PendingIntent objects keyed by a long id.
 */
package com.mellania.QKSMS.manager;

import android.app.PendingIntent;

public interface PendingIntentStore {
    void setPendingIntent(long id, PendingIntent pendingIntent);

    PendingIntent getPendingIntent(long id);
}
