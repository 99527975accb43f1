// Stand-in names: s7 = minified com.jakewharton.rxrelay3 (RxRelay 3), joined to the real relays by typealias.
package s7

typealias c_2<T> = com.jakewharton.rxrelay3.PublishRelay<T>
typealias PublishRelay<T> = com.jakewharton.rxrelay3.PublishRelay<T>
typealias BaseRelay<T> = com.jakewharton.rxrelay3.PublishRelay<T>
typealias b<T> = com.jakewharton.rxrelay3.BehaviorRelay<T>
typealias BehaviorRelay<T> = com.jakewharton.rxrelay3.BehaviorRelay<T>
typealias d<T> = com.jakewharton.rxrelay3.Relay<T>
typealias Relay<T> = com.jakewharton.rxrelay3.Relay<T>
