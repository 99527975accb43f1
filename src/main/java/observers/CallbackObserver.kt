/*
 * Wraps RxJava's LambdaObserver so that one object is both the Observer handed to subscribe and
 * the Disposable that ends that subscription, forwarding both interfaces to the wrapped instance.
 */
package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** An observer of callbacks that is its own subscription (RxJava's LambdaObserver). */
class CallbackObserver<T : Any> private constructor(private val observer: LambdaObserver<T>) : Observer<T> by observer, Disposable by observer {
    /**
     * The fourth argument is the onSubscribe callback; the empty consumer ignores the arriving
     * subscription.
     */
    constructor(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action) :
        this(LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()))
}
