package loadable

// A loaded or not-yet-loaded value is the app's Option: Loaded holds the value, NotLoaded is none.

typealias Loadable<T> = option.Option<T>

typealias Loaded = option.Some<*>

typealias NotLoaded = option.NoneOption
