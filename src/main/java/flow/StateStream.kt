package flow

/** A state holder that its collectors observe (a MutableStateFlow). */
typealias StateStream<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
