package app.model;

import io.realm.RealmObject;
import io.realm.app_model_TimestampedRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TimestampedRealmObject extends RealmObject implements app_model_TimestampedRealmObjectRealmProxyInterface {

    private long timestamp;

    public TimestampedRealmObject() {
        // Managed proxies need their Realm context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Stamps construction time in epoch milliseconds through the overridable setter, so a
        // proxy's own realmSet$timestamp receives the write.
        realmSet$timestamp(System.currentTimeMillis());
    }

    // Realm proxy setter for the timestamp
    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // Realm proxy getter for the timestamp
    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

}
