package app.feed.post

import app.companytag.CompanyTagCandidateItem

/**
 * imageUrl is the only nullable field; every other value is always set.
 */
data class OgpInfo(
    val url: String,
    val title: String,
    val siteName: String,
    val description: String,
    val imageUrl: String?,
    val tagCandidates: List<CompanyTagCandidateItem>,
    val isHiring: Boolean,
)
