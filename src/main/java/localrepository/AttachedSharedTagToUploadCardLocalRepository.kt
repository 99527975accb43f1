package localrepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import solroria.SolroRia

/**
 * The team tags chosen for the cards being scanned for upload: save() replaces the choice, clear() empties it,
 * and the upload reads the current tags from [stream].
 */
class AttachedSharedTagToUploadCardLocalRepository {
    private val state = MutableStateFlow<List<SolroRia>>(emptyList())

    @get:JvmName("stream")
    val stream: StateFlow<List<SolroRia>> get() = state

    fun getStream(): StateFlow<List<SolroRia>> = state

    fun save(tags: List<SolroRia>) {
        state.value = tags.toList()
    }

    fun clear() {
        state.value = emptyList()
    }
}
