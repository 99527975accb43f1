package function;

/** The app's name for RxJava's Predicate, usable as one (filter). */
public interface Predicate2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
