package app.postdetail

import android.content.Context
import app.mention2.MentionStateMachine
import com.google.gson.Gson
import javax.inject.Provider
import json.JsonCodec
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionStorageHolder

class MentionDependencies(
    internal val context: Context,
    val mentionStringifier: MentionStorageHolder,
    val mentionStateMachine: MentionStateMachine,
    val mentionCandidatesActionsProvider: Provider<MentionCandidatesActions>,
    val mentionCandidatesAdapterProvider: Provider<MentionCandidatesAdapter>,
    val gson: Gson,
) {
    /**
     * The provider get() calls sit inside k_2.b blocks rather than running directly in the
     * constructor body.
     */
    private val mentionActionsLazy = lazy { mentionCandidatesActionsProvider.get() }

    internal val mentionAdapterLazy = lazy { mentionCandidatesAdapterProvider.get() }

    // The names the post-detail screen reads: the mention input's controller and candidate
    // adapter, and the JSON codec that saves and restores the typed comment.
    val mentionController: MentionCandidatesActions get() = mentionActionsLazy.value
    // The comment actions insert a mention through this controller.
    val mentionInput: Lazy<MentionCandidatesActions> get() = mentionActionsLazy
    val mentionCandidatesAdapter: MentionCandidatesAdapter get() = mentionAdapterLazy.value
    val serializer: JsonCodec by lazy { JsonCodec(gson) }
}
