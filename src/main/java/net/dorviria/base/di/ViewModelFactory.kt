/*
 * Builds ViewModels from an InjectorMap keyed by class: create finds a provider whose key fits the
 * requested class and returns that provider's object cast to the requested type.
 */
package net.dorviria.base.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import collection.InjectorMap

/**
 * 注入されたProviderからViewModelを生成する
 */
class ViewModelFactory(
    private val providers: InjectorMap
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches subclasses of modelClass, so asking for a supertype
        // returns the first fitting entry in the map's iteration order; no match throws
        // IllegalArgumentException.
        val entry = providers.entries
            .firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        val provider = entry.value

        return try {
            @Suppress("UNCHECKED_CAST")
            provider.get() as T
        } catch (e: Exception) {
            // Any exception from get() or the cast is wrapped and rethrown, so callers see only
            // RuntimeException.
            throw RuntimeException(e)
        }
    }
}
