/*
 * Pairs each post hint kind with the resource that holds its example sentence. OTHER and
 * CREATED_EVENT share one plurals resource, while the other kinds point at plain string resources.
 */
package app.feed.post2

import androidx.annotation.AnyRes
import net.dorviria.R

/**
 * hintRes is marked AnyRes because it holds both plurals and string ids.
 */
enum class CreatePostHintType(@AnyRes val hintRes: Int) {
    OTHER(hintRes = R.plurals.feed_create_post_example_sentence),
    SERVICE_MESSAGE(hintRes = R.string.feed_create_post_example_sentence_share_notify),
    HIRING_REQUIREMENT(hintRes = R.string.feed_create_post_example_sentence_share_job),
    NIKKEI(hintRes = R.string.feed_create_post_example_sentence_share_nikkei),
    SHARE(hintRes = R.string.feed_create_post_example_sentence_share),
    CREATED_EVENT(hintRes = R.plurals.feed_create_post_example_sentence),
}
