// Stand-in names: ef = minified kotlinx.coroutines.scheduling (the IO and default dispatchers), named here as types only.
package ef

typealias b = kotlinx.coroutines.CoroutineDispatcher
typealias c_2 = kotlinx.coroutines.CoroutineDispatcher
