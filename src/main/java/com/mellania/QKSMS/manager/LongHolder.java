/*
 * Declares a settable holder for one nullable boxed Long.
 */
package com.mellania.QKSMS.manager;

public interface LongHolder {
    void setValue(Long value);

    Long getValue();
}
