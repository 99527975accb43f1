/*
 * Describes one tutorial step: the rectangle to highlight, the arrow's horizontal offset in dp and
 * the layout to inflate. Each subclass fixes the offset and layout, and is Parcelable so it can
 * travel in fragment arguments.
 */
package net.dorviria.component.main.ui.main.tutorial

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.R

sealed class TutorialInfo(
    open val windowRect: Rect,
    val arrowOffset: Int,
    val layoutId: Int
) : Parcelable {

    @Parcelize
    data class Contacts(
        override val windowRect: Rect
    ) : TutorialInfo(windowRect, 16, R.layout.fragment_eight_contacts_tutorial)

    @Parcelize
    data class CytaTia(
        override val windowRect: Rect
    ) : TutorialInfo(windowRect, 0, R.layout.fragment_eight_card_exchange_tutorial)

    @Parcelize
    data class Camera(
        override val windowRect: Rect
    ) : TutorialInfo(windowRect, 16, R.layout.fragment_eight_camera_tutorial)

    @Parcelize
    data class MyPage(
        override val windowRect: Rect
    ) : TutorialInfo(windowRect, 24, R.layout.fragment_eight_my_page_tutorial)
}
