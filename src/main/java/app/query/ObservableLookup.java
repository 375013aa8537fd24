/*
 * Declares a lookup that maps a query string to an RxJava Observable of unspecified element type.
 */
package app.query;

import io.reactivex.Observable;

public interface ObservableLookup {

    Observable<?> lookup(String query);
}
