/*
 * Models a card image either as a URL that the image loader can fetch or as the NoImage
 * placeholder, and each is parceled on its own. Url is written as its string, while NoImage writes
 * a marker int that is read back and discarded to return the singleton. CardImageFactory turns a
 * local file path into one of the two.
 */
package net.dorviria.domain.card

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.DrawableRes
import imageloading.LoadableImage
import java.io.File
import net.dorviria.R

sealed class CardImage : Parcelable {
    data class Url(override val url: String) : CardImage(), LoadableImage {
        /**
         * 0 is not a valid Android resource id, so no drawable is named for the loading state.
         */
        override val placeholderImageResId: Int = 0

        /**
         * A failed load falls back to the same drawable that NoImage shows.
         */
        override val errorImageResId: Int = NoImage.placeholderRes

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Creator<Url> {
                override fun createFromParcel(source: Parcel): Url =
                    source.readString()!!.let(::Url)

                override fun newArray(size: Int): Array<out Url?>? = arrayOfNulls(size)
            }
        }
    }

    object NoImage : CardImage() {
        @DrawableRes
        val placeholderRes: Int = R.drawable.no_image_placeholder

        /** The placeholder under the name the post-detail card rows read. */
        val imageResId: Int get() = placeholderRes

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(1)
        }

        @JvmField
        val CREATOR = object : Creator<NoImage> {
            override fun createFromParcel(source: Parcel): NoImage =
                source.readInt().let { NoImage }

            override fun newArray(size: Int): Array<NoImage?>? = arrayOfNulls(size)
        }
    }

    object CardImageFactory {
        fun fromPath(path: String): CardImage = when {
            path.isBlank() -> NoImage
            else -> Url(Uri.fromFile(File(path)).toString())
        }
    }
}
