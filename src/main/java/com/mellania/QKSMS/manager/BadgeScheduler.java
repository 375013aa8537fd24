package com.mellania.QKSMS.manager;

/**
 * Refreshes the unread count shown on the launcher badge.
 */
public interface BadgeScheduler {
    void updateBadge();
}
