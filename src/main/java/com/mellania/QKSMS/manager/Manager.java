package com.mellania.QKSMS.manager;

/**
 * The app's handle on its Context, bound by the app module to ContextHelper.
 */
public interface Manager {
}
