package function;

/** The app's name for RxJava's Consumer, usable as one (subscribe, doOnNext). */
public interface Consumer2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
