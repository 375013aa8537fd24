package com.mellania.QKSMS.manager;

/**
 * The app's receiving side, bound by the app module to ContextService.
 */
public interface Receiver {
}
