/*
 * Declares a source of long ids with a way to restart the sequence.
 */
package com.mellania.QKSMS.manager;

public interface IdGenerator {
    long nextId();

    void reset();
}
