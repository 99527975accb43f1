package career.model

/** The period of a career or education entry under the name its callers use (see Period). */
typealias UsagePeriod = Period
