package jobdescription

import net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggest

/** The job description suggestion's display states (net.dorviria.domain) under the names these callers use. */
object JobDescriptionSuggestDisplayState {
    /** No suggestion is shown. */
    val IdleDisplayState: JobDescriptionSuggest get() = JobDescriptionSuggest.NotDisplay
}

/** The store of the latest suggestion. */
typealias JobDescriptionSuggestDisplayStateStore = net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore
