/*
 * Keeps a post draft in SharedPreferences as JSON under the message key and turns it back into a
 * message and a compose state. On construction, a draft saved under the legacy key, whose message
 * is a plain string, is converted, written under the new key, and the legacy key is removed.
 * restore decodes a CachedPost and toPostState maps its integer state code to a ComposeState.
 * OgpInfoCache carries the preview data and rebuilds it with toOgpInfo. A missing, empty or
 * malformed entry gives an empty message with ComposeState.Empty.
 */
package app.createpost

import android.content.SharedPreferences
import android.text.TextUtils
import app.companytag.CompanyTagCandidate
import app.companytag.CompanyTagCandidateItem
import app.feed.createpost.PostComposer.ComposeState
import app.feed.parser.PostQueries
import app.feed.post.OgpInfo
import app.realm.LiveRealm
import com.google.gson.JsonSyntaxException
import json.JsonCodec
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionableMessage

class CreatePostCache(private val realmManager: LiveRealm,
                      val sharedPreferences: SharedPreferences,
                      val gson: JsonCodec
) {

    /**
     * The legacy key is removed in the same edit that writes the new key, so this conversion
     * happens only while a legacy entry is present.
     */
    init {
        // Migrates a post saved in the legacy format (plain message string) to the current format
        val json = sharedPreferences.getString("SHARED_KEY_CREATE_POST", null)
        if (json != null && json.isNotEmpty()) {
            val legacy = gson.fromJson(CachedPostLegacy::class.java, json)
            val new = toCachedPost(legacy)
            sharedPreferences.edit()
                .remove("SHARED_KEY_CREATE_POST")
                .putString("SHARED_KEY_CREATE_POST_MESSAGE", gson.toJson(new))
                .apply()
        }
    }

    /**
     * state holds the integer code that toPostState interprets; ogpInfo, url and label are each
     * read only for some codes.
     */
    class CachedPost(
            val message: MentionableMessage = MentionableMessage(),
            val state: Int = 0,
            val ogpInfo: OgpInfoCache? = null,
            val url: String? = null,
            val label: String? = null,
            val tags: Set<CompanyTagCandidate>? = emptySet()
    )

    class OgpInfoCache(ogpInfo: OgpInfo) {
        val title: String = ogpInfo.url
        val description: String = ogpInfo.title
        val imageUrl: String = ogpInfo.siteName
        val siteUrl: String = ogpInfo.description
        val thumbnail: String? = ogpInfo.imageUrl
        val links: List<CompanyTagCandidateItem>? = ogpInfo.tagCandidates
        val visible: Boolean = ogpInfo.isHiring

        fun toOgpInfo(): OgpInfo {
            // An empty thumbnail string is rebuilt as null, and null links become an empty list,
            // before the OgpInfo is built.
            val thumb = if (thumbnail != null && thumbnail.isEmpty()) null else thumbnail
            val link = links ?: emptyList()
            return OgpInfo(title, description, imageUrl, siteUrl, thumb, link, visible)
        }
    }

    fun restore(): Pair<MentionableMessage, ComposeState> {
        // The "" default sends a missing key down the same empty-draft path as an empty stored
        // value.
        val cachedMsg = sharedPreferences.getString("SHARED_KEY_CREATE_POST_MESSAGE", "")
        if (TextUtils.isEmpty(cachedMsg)) {
            return Pair(MentionableMessage(), ComposeState.Empty)
        }

        try {
            val cache = gson.fromJson(CachedPost::class.java, cachedMsg)
            return Pair(cache.message, toPostState(cache))
        } catch (e: JsonSyntaxException) {
            return Pair(MentionableMessage(), ComposeState.Empty)
        }
    }

    private fun toPostState(cache: CachedPost): ComposeState =
        when (cache.state) {
            0 -> ComposeState.Empty
            1 -> {
                if (cache.ogpInfo == null) throw IllegalArgumentException()
                // Null tags are restored as an empty set, as in code 2.
                ComposeState.OgpPreview.Shared(cache.ogpInfo.toOgpInfo(), cache.tags ?: emptySet())
            }
            2 -> {
                if (cache.ogpInfo == null) throw IllegalArgumentException()
                ComposeState.OgpPreview.Detected(cache.ogpInfo.toOgpInfo(), cache.tags ?: emptySet())
            }
            4 -> {
                if (cache.label != null && cache.ogpInfo != null)
                    ComposeState.Post.SharedLink(cache.label, cache.ogpInfo.toOgpInfo())
                else
                    ComposeState.Empty
            }
            // Codes 5 and 7 treat the label as a shared post key looked up in Realm; if no post is
            // found, the state is Empty.
            5, 7 -> {
                if (cache.label != null)
                    PostQueries.findSharedPost(cache.label, realmManager)
                        ?.let { ComposeState.Post.PostFactory.fromSource(it) }
                        ?: ComposeState.Empty
                else
                    ComposeState.Empty
            }
            6 -> {
                if (cache.url == null) throw IllegalArgumentException()
                ComposeState.Attachment.Edit(cache.url)
            }
            8 -> {
                if (cache.ogpInfo == null) throw IllegalArgumentException()
                ComposeState.SharedEventOwner(cache.ogpInfo.toOgpInfo())
            }
            else -> {
                ComposeState.Empty
            }
        }

    @Deprecated("please use CachedPost")
    class CachedPostLegacy(
            val message: String = "",
            val state: Int = 0,
            val ogpInfo: OgpInfoCache? = null,
            val url: String? = null,
            val label: String? = null,
            val tags: Set<CompanyTagCandidate>? = emptySet()
    )

    /**
     * The legacy plain string becomes a message holding a single MentionString; every other field
     * is passed through unchanged.
     */
    private fun toCachedPost(legacy: CachedPostLegacy): CachedPost
            = CachedPost(MentionableMessage(listOf(MentionString(legacy.message))), legacy.state, legacy.ogpInfo,
            legacy.url, legacy.label, legacy.tags)
}
