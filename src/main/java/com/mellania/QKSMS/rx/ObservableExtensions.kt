package com.mellania.QKSMS.rx

import io.reactivex.Observable

/**
 * Maps each item with [mapper] and drops the items it maps to null.
 */
fun <T, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> {
    return flatMap { item -> mapper(item)?.let { Observable.just(it) } ?: Observable.empty() }
}
