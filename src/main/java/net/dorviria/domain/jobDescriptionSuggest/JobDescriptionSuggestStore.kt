package net.dorviria.domain.jobDescriptionSuggest

import app.state2.LatestValueHolder

/** The latest job description suggestion, published when the user status is synced; empty until then. */
class JobDescriptionSuggestStore : LatestValueHolder<JobDescriptionSuggest>() {
    /** Replaces the current suggestion (JobDescriptionNaviReadUseCase resets it once read). */
    fun update(state: JobDescriptionSuggest) = publish(state)
}
