// Stand-in names: qd = a minified javax.inject type, joined to the real Provider by typealias.
package qd

typealias a_2<T> = javax.inject.Provider<T>
