/*
 * Keeps a single Long in a field; getValue returns null until setValue is first called.
 */
package com.mellania.QKSMS.manager;

public final class LongHolderImpl implements LongHolder {

    private Long value;

    @Override
    public void setValue(Long value) {
        this.value = value;
    }

    @Override
    public Long getValue() {
        return value;
    }

}
