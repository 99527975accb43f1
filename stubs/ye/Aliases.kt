// Stand-in names: ye = minified kotlinx.coroutines.flow, joined to the real types by typealias.
package ye

typealias b<T> = kotlinx.coroutines.flow.Flow<T>
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias s1_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias t1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias e1_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
typealias f1_2<T> = kotlinx.coroutines.flow.SharedFlow<T>
