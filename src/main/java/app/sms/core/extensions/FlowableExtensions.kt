package app.sms.core.extensions

import io.reactivex.Flowable

/** Maps each item through the lookup, dropping those it finds nothing for. */
fun <T, R : Any> Flowable<T>.mapWithLookup(lookup: (T) -> R?): Flowable<R> =
        flatMapMaybe { item -> lookup(item)?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }
