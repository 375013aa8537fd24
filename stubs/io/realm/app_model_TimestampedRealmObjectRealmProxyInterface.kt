// Stands in for the proxy interface Realm's annotation processor generates for app.model.TimestampedRealmObject
// (io.realm:realm-annotations-processor), which this build does not run.
package io.realm

interface app_model_TimestampedRealmObjectRealmProxyInterface {
    fun `realmSet$timestamp`(value: Long)
    fun `realmGet$timestamp`(): Long
}
