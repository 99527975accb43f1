/*
 * Defines the parcelable messages that can open a chat room; each subtype must supply its own
 * plain-text summary through toSummaryText.
 */
package net.dorviria.domain.chat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class ChatRoomInitialMessage : Parcelable {

    /**
     * 人脈情報を初期メッセージとする場合用
     */
    @Parcelize
    data class MutualAcquaintanceInfo(
        val companyName: String,
        val name: String,
        val profileUrl: String,
    ) : ChatRoomInitialMessage() {
        /**
         * Puts each field on its own line, so an empty field still leaves a blank line, e.g. "A",
         * "", "C" gives "A\n\nC".
         */
        override fun toSummaryText(): String = listOf(
            companyName,
            name,
            profileUrl,
        ).joinToString(separator = "\n")
    }

    abstract fun toSummaryText(): String
}
