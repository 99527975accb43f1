package app.feed.post

import app.companytag.CompanyTagCandidateItem

/**
 * imageURL is the only nullable field; every other value is always set.
 */
data class OGPInfo(
    val url: String,
    val title: String,
    val siteName: String,
    val description: String,
    val imageURL: String?,
    val tagCandidates: List<CompanyTagCandidateItem>,
    val isHiring: Boolean,
)
