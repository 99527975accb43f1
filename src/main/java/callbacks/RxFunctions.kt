package callbacks

// RxJava's function interfaces under the names these callers implement.

typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>

typealias MapFunction<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
