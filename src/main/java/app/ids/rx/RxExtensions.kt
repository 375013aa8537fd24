package app.ids.rx

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/** Moves the rest of the chain to the io scheduler and maps each item there. */
fun <T, R> Flowable<T>.applyIo(mapper: (T) -> R): Flowable<R> = observeOn(Schedulers.io()).map(mapper)
