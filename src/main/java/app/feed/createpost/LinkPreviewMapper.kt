/*
 * Builds OgpInfo from the node-and-candidates pair produced by ErrorToStatusMapper's BiFunction.
 * The four required text fields and the optional image URL are read from the JSON node. The tag
 * candidates pass through unchanged, and isHiring is the flag given at construction.
 */
package app.feed.createpost

import app.companytag.CompanyTagCandidateItem
import app.feed.post.OgpInfo
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import json.getRequiredString
import json.getStringOrNull

class LinkPreviewMapper(
        private val useFlag: Boolean,
) : Function<Pair<JsonNode, List<CompanyTagCandidateItem>>, OgpInfo> {
    /**
     * run makes the JsonNode the receiver, so this means the node, while it still means the pair
     * that carries the candidates.
     */
    override fun apply(it: Pair<JsonNode, List<CompanyTagCandidateItem>>) = it.first.run {
        // image_url is the only field read as optional; the other four go through
        // getRequiredString. isHiring copies useFlag.
        OgpInfo(
                url            = getRequiredString("url", this),
                title          = getRequiredString("title", this),
                siteName       = getRequiredString("site_name", this),
                description    = getRequiredString("description", this),
                imageUrl       = getStringOrNull("image_url", this),
                tagCandidates  = it.second,
                isHiring       = useFlag
        )
    }
}
