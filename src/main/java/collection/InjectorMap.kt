package collection

import javax.inject.Provider

/** The view-model providers that ViewModelFactory looks up, keyed by view-model class. */
typealias InjectorMap = Map<Class<*>, Provider<*>>
