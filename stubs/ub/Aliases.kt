// Stand-in names: ub = a minified dagger type, joined to the real dagger.Lazy by typealias (the injectors hand in DoubleCheck.lazy).
package ub

typealias a_2<T> = dagger.Lazy<T>
