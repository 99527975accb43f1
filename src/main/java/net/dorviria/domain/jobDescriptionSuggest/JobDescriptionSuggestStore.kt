package net.dorviria.domain.jobDescriptionSuggest

import app.state2.LatestValueHolder

/** The latest job description suggestion, published when the user status is synced; empty until then. */
class JobDescriptionSuggestStore : LatestValueHolder<JobDescriptionSuggest>()
