/*
 * Puts the given bitmap, which may be null, into the circular profile image view.
 */
package net.dorviria.component.main.ui.main.root

import android.graphics.Bitmap

import de.hdodenhof.circleimageview.CircleImageView

internal class MyProfileIconUpdater(
    private val myProfileImage: CircleImageView
) {
    suspend operator fun invoke(bitmap: Bitmap?) {
        myProfileImage.setImageBitmap(bitmap)
    }
}
