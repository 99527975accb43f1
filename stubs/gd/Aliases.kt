// Stand-in names: gd = minified io.reactivex.rxjava3.subjects (RxJava 3), joined to the real subjects by typealias.
package gd

typealias a_2<T> = io.reactivex.rxjava3.subjects.BehaviorSubject<T>
typealias b<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
