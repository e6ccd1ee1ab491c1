/*
 * Shared PublishSubject through which any part of the app posts objects, and listeners pick them
 * out by class.
 */
package com.obratia.verdict.helper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus. Events are not replayed: a listener sees only what is published after it
 * subscribes.
 */
object RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        // onNext delivers to current subscribers on the caller's thread; an event published while
        // nobody listens is dropped.
        publisher.onNext(event)
    }

    /**
     * Emits only the published events of the given class.
     */
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
