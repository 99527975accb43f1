/*
 * Shows the front photo of a ProfilePhotoData in cardImageView and attaches a detail click
 * listener for that photo.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import android.graphics.BitmapFactory
import app.handlers.DetailClickListener
import io.reactivex.rxjava3.functions.Consumer
import onboarding.profilecard.ProfilePhotoData

class PhotoBinder<T>(val views: FirstProfileViews) : Consumer<ProfilePhotoData> {
    override fun accept(photoData: ProfilePhotoData) {
        val photoPath = photoData.frontPath
        // The image is set only while personId is absent from displayState.shownIds, but the click
        // listener below is set either way.
        if (!views.displayState.shownIds.contains(views.personId)) {
            if (photoPath == null) {
                views.cardImageView.setImageResource(2131231464)
            } else {
                val op = BitmapFactory.Options()
                // An inSampleSize of 4 decodes at a quarter of the width and height.
                op.inSampleSize = 4
                op.inJustDecodeBounds = false
                val bitmap = BitmapFactory.decodeFile(photoPath, op)
                views.cardImageView.setImageBitmap(bitmap)
            }
        }
        views.cardImageView.setOnClickListener(DetailClickListener(views, photoData))
    }
}
