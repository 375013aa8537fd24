package com.mellania.QKSMS.manager;

/**
 * The app's changelog, bound by the app module to ChangelogManagerImpl.
 */
public interface ChangelogManager {
}
