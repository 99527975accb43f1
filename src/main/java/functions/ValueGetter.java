package functions;

/** RxJava 3's Supplier (a resource or value made on get) under the package name these callers import. */
public interface ValueGetter<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
}
