package functions;

/** RxJava 3's Action under the package name these callers import (Java sees no Kotlin typealias). */
public interface Action extends io.reactivex.rxjava3.functions.Action {
}
