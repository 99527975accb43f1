package app.placeholder;

/**
 * One of the app component's modules. Its bindings are written out in AppComponent, so it has no
 * members; BaseApplication hands a fresh instance to the component's constructor.
 */
public final class PlaceholderA {
}
