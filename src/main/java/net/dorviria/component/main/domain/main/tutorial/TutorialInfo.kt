/*
 * Sealed family describing a tutorial overlay. Each subtype fixes its own margin in dp and its
 * layout resource, so only the window rect varies between instances. Every subtype is Parcelable
 * through @Parcelize, which writes only windowRect, its sole constructor property. The fixed
 * margin and layout are therefore set again by the constructor when an instance is read back.
 */
package net.dorviria.component.main.domain.main.tutorial

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.R

sealed class TutorialInfo(
    open val windowRect: Rect,
    open val marginDp: Int,
    open val layoutRes: Int
) : Parcelable {
    @Parcelize
    data class Camera(
        override val windowRect: Rect
    ) : TutorialInfo(
        windowRect = windowRect,
        marginDp = 16,
        layoutRes = R.layout.fragment_eight_camera_tutorial
    )

    @Parcelize
    data class MyPage(
        override val windowRect: Rect
    ) : TutorialInfo(
        windowRect = windowRect,
        marginDp = 24,
        layoutRes = R.layout.fragment_eight_my_page_tutorial
    )

    @Parcelize
    data class Contacts(
        override val windowRect: Rect
    ) : TutorialInfo(
        windowRect = windowRect,
        marginDp = 16,
        layoutRes = R.layout.fragment_eight_contacts_tutorial
    )

    /**
     * Unlike the other subtypes, with margins of 16 or 24, this one uses zero margin around its
     * window rect.
     */
    @Parcelize
    data class CytaTia(
        override val windowRect: Rect
    ) : TutorialInfo(
        windowRect = windowRect,
        marginDp = 0,
        layoutRes = R.layout.fragment_eight_card_exchange_tutorial
    )
}
