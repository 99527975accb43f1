package functions;

/** RxJava 3's Consumer under the package name these callers import (Java sees no Kotlin typealias). */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
