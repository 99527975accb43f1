package function;

/** The app's name for RxJava's Action, usable as one (doFinally). */
public interface Action extends io.reactivex.rxjava3.functions.Action {
}
