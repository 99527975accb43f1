/*
 * Splits a message into text and mention elements for a MentionableMessage. A <@p[digits]>
 * placeholder whose digits equal the next unused PERSON mention's personId becomes a resolved
 * placeholder. Any other placeholder stays as literal text. The resolver must be set before
 * toMentionableMessage runs.
 */
package net.dorviria.domain.mention

import app.mention.suggest.PlaceHolderResolver
import java.util.regex.Pattern

/**
 * 以下の形式で文字列中に埋め込まれているメンションをパースして、[MentionableMessage]を生成します。
 *
 * ```
 * <@p[${MENTIONED_USER_ID}]>   ユーザーメンション
 * ```
 */
class MentionMessageParser(
    var message: String = "",
    var mentions: List<Mention> = emptyList()
) {
    /** メンションにセットされている personId をプレースホルダーにセットするため resolver が必要です。 */
    var resolver: PlaceHolderResolver? = null

    fun toMentionableMessage(): MentionableMessage {
        val resolver = this.resolver ?: throw IllegalStateException("Must set an instance of MentionPlaceHolderResolver.")
        val text = message

        // Only PERSON mentions are used, strictly in list order: the head of the list is checked
        // against each placeholder and dropped only when it matches.
        var personMentions = mentions.filter { it.kind == Mention.MentionKind.PERSON }

        val elements = mutableListOf<MentionElement>()

        var current = 0
        with(placeholderPattern.matcher(text)) {
            while (find()) {
                val mentionedUserId = group(1)
                if (current < start()) elements.add(MentionString(text.substring(current, start())))
                val currentMention = personMentions.firstOrNull()
                // Example: mentions [5, 7] and text "a<@p[7]>b<@p[5]>" give "a", literal
                // "<@p[7]>", "b", resolved 5. Mention 7 is never used because 5 was still at the
                // head.
                if (currentMention != null && currentMention.personId == mentionedUserId!!.toLongOrNull()) {
                    elements.add(resolver.resolve(MentionPlaceHolder(currentMention)))
                    personMentions = personMentions.drop(1)
                } else {
                    elements.add(MentionString(text.substring(start(), end())))
                }
                current = end()
            }
        }
        // Adds the text after the last placeholder, or the whole message when no placeholder was
        // found.
        if (current < text.length) elements.add(MentionString(text.substring(current, text.length)))

        val mm = MentionableMessage()
        elements.forEach {
            mm.insertElement(mm.elements.lastIndex + 1, it)
        }

        return mm
    }

    companion object {
        /** ユーザーメンションのプレースホルダーを検索するパターン */
        @JvmField
        val placeholderPattern: Pattern = Pattern.compile("<@p\\[([0-9]*)]>")
    }
}
