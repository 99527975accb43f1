package functions;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's default callbacks (internal.functions.Functions) under the package name these callers import. */
public final class Functions {
    /** Rethrows a missing onError as RxJava does: to the global error handler. */
    public static final Consumer<Throwable> ON_ERROR_MISSING = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;

    public static final Consumer<Object> EMPTY_CONSUMER = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();

    public static final Action EMPTY_ACTION = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;

    private Functions() {
    }
}
