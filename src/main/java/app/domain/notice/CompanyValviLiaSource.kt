package app.domain.notice

import app.state2.LatestValueHolder

/**
 * Holds the latest notice, which the repository reads through current.
 */
class CompanyValviLiaSource : LatestValueHolder<CompanyValviLia>()
