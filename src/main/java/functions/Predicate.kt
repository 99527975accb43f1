package functions

/** RxJava's Predicate under the package name these callers import. */
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
