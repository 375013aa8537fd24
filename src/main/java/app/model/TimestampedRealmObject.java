package app.model;

import io.realm.RealmObject;
import io.realm.h1;
import io.realm.internal.RealmObjectProxy;

public class TimestampedRealmObject extends RealmObject implements h1 {

    private long timestamp;

    public TimestampedRealmObject() {
        // Managed proxies need their Realm context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Stamps construction time in epoch milliseconds through the overridable setter, so a
        // proxy's own b receives the write.
        b(System.currentTimeMillis());
    }

    // Realm proxy setter for the timestamp
    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    // Realm proxy getter for the timestamp
    @Override
    public long c() {
        return timestamp;
    }

}
