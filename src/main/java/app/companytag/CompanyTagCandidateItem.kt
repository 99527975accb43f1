/*
 * Pairs one company tag candidate with the names of the users related to it.
 */
package app.companytag

data class CompanyTagCandidateItem(
        val candidate: CompanyTagCandidate,
        val relatedUserNames: ArrayList<String>)
