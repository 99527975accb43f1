package injection;

/** The resource supplier that Observable.using takes, under the name its implementers use. */
public interface ValueProvider extends io.reactivex.rxjava3.functions.Supplier<Object> {
}
