// Stand-in names: yc = minified io.reactivex.rxjava3.internal.subscribers (RxJava 3), joined to the real subscriber by typealias.
package yc

typealias c_2<T> = io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<T>
