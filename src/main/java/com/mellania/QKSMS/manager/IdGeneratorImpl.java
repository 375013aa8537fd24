/*
 * Hands out increasing message ids, seeded on first use from the highest id in the Realm Message
 * table.
 */
package com.mellania.QKSMS.manager;

import app.model.Message;

import io.realm.Realm;

import kotlin.io.CloseableKt;

public final class IdGeneratorImpl implements IdGenerator {

    private boolean initialized;
    private long currentId;

    @Override
    public long nextId() {
        // First call only. The Realm is closed on both paths, and an empty table counts as 0, so
        // ids start at 1; a stored max of 41 makes the first id 42.
        if (!initialized) {
            Realm realm = Realm.getDefaultInstance();
            long lastId;
            try {
                Number maxId = realm.where(Message.class).max("id");
                lastId = (maxId != null) ? maxId.longValue() : 0;
            } catch (Throwable e) {
                CloseableKt.closeFinally(realm, e);
                throw e;
            }
            CloseableKt.closeFinally(realm, null);
            currentId = lastId;
            initialized = true;
        }

        return ++currentId;
    }

    /**
     * Skips the Realm seed, so the next nextId returns 1.
     */
    @Override
    public void reset() {
        initialized = true;
        currentId = 0;
    }

}
