package app.qrcode.ui

import profile.MyProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for transform name of profile.
 */
internal class NameMappingFlowCollector<T>(
    private val upstream: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a non-null MyProfile fails this cast and throws.
        val profile = value as MyProfile
        upstream.emit(profile.name)
    }
}
