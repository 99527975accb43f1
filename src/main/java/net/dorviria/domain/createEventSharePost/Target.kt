/*
 * Tells whether an event share post is being newly created for an on-air event or an existing post
 * is being edited.
 */
package net.dorviria.domain.createEventSharePost

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.post.PostId

sealed class Target : Parcelable {
    @Parcelize
    data class NewCreate(val onAirEventId: OnAirEventId) : Target()

    @Parcelize
    data class Edit(val postId: PostId) : Target()
}
