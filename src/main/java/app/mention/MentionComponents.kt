/*
 * Bundles the parts of the mention feature that are created together. The candidate initializer,
 * store, state machine, candidate actions, adapter and editor proxy are exposed as properties. The
 * edit-text initializer is only a constructor parameter, so no property keeps it.
 */
package app.mention

import app.mention2.DelegatingMentionEditor
import app.mention2.MentionStateMachine
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionCandidate
import observable.store.BehaviorStore

public class MentionComponents(
    public val mentionCandidateInitializer: MentionCandidateInitializer,
    mentionableEditTextInitializer: MentionEditTextInitializer,
    public val mentionCandidatesStore: BehaviorStore<List<MentionCandidate>>,
    public val mentionStateMachine: MentionStateMachine,
    public val mentionCandidatesActions: MentionCandidatesActions,
    public val mentionCandidatesAdapter: MentionCandidatesAdapter,
    public val mentionEditViewProxy: DelegatingMentionEditor
)
