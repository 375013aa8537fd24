/*
 * Declares id-keyed show, cancel and update of notifications, plus a NotificationCompat builder
 * factory and per-id text.
 */
package com.mellania.QKSMS.manager;

import androidx.core.app.NotificationCompat;

public interface ReminderNotifier {
    void showNotification(long id);

    void cancelNotification(long id);

    void updateNotification(long id);

    NotificationCompat.Builder createBuilder();

    String getNotificationText(long id);
}
