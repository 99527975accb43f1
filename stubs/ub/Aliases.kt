// Stand-in names: ub = a minified javax.inject type, joined to the real Provider by typealias.
package ub

typealias a_2<T> = javax.inject.Provider<T>
