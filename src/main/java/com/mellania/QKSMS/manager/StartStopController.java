/*
 * Declares a component that can be started and stopped.
 */
package com.mellania.QKSMS.manager;

public interface StartStopController {
    void start();

    void stop();
}
