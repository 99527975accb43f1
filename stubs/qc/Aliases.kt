// Stand-in names: qc = minified io.reactivex.rxjava3.internal.observers (RxJava 3), joined to the real observers by typealias.
package qc

typealias g_2<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>
typealias i_2<T> = io.reactivex.rxjava3.internal.observers.LambdaObserver<T>
typealias f = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
