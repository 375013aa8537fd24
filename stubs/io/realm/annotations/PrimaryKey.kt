// Stands in for Realm's io.realm.annotations.PrimaryKey (io.realm:realm-android-library), which needs Android native code.
package io.realm.annotations

/** Marks the field whose value identifies a row; insertOrUpdate replaces the row with the same value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
