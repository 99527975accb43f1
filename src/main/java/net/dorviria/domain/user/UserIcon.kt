/*
 * Models a user icon's source as a sealed set of Parcelable variants: an in-memory bitmap, a URL
 * loaded as a LoadableImage, and the stateless singletons NoImage and Me. Each variant's
 * writeToParcel and its creator must read and write the same fields in the same order. The
 * singletons write one placeholder int that their creators read and discard, returning the
 * existing object, so identity survives a parcel round trip. Url shows NoImage's drawable while
 * loading and on error.
 */
package net.dorviria.domain.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import imageloading.LoadableImage
import net.dorviria.R

/**
 * ユーザーアイコンのデータソースを表します。
 */
sealed class UserIcon : Parcelable {

    data class Bitmap(val bitmap: android.graphics.Bitmap) : UserIcon() {

        class BitmapCreator : Parcelable.Creator<Bitmap> {
            /**
             * Reads back the single parcelable written by writeToParcel, resolving its class with
             * this class's loader.
             */
            override fun createFromParcel(source: Parcel) = Bitmap(
                source.readParcelable(Bitmap::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<Bitmap>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(bitmap, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bitmap> = BitmapCreator()
        }
    }

    data class Url(override val url: String) : UserIcon(), LoadableImage {

        class UrlCreator : Parcelable.Creator<Url> {
            /**
             * Reads the one string written by writeToParcel; adding a field means changing both
             * sides in the same order.
             */
            override fun createFromParcel(source: Parcel) = Url(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Url>(size)
        }

        /**
         * Placeholder and error share NoImage's drawable, so a loading or failed URL looks the
         * same as an icon with no image.
         */
        override val placeholderImageResId get() = NoImage.drawableRes
        override val errorImageResId get() = NoImage.drawableRes

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Url> = UrlCreator()
        }
    }

    object NoImage : UserIcon() {

        /**
         * Drawable resource shown for users without an icon; Url also reuses it.
         */
        @DrawableRes
        val drawableRes = R.drawable.icon_user_noimg

        class NoImageCreator : Parcelable.Creator<NoImage> {
            override fun createFromParcel(source: Parcel): NoImage {
                /* Skip the dummy value */
                source.readInt()
                return NoImage
            }

            override fun newArray(size: Int) = arrayOfNulls<NoImage>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoImage> = NoImageCreator()
    }

    /**
     * Same stateless pattern as NoImage, but it has no drawable of its own and does not implement
     * LoadableImage.
     */
    object Me : UserIcon() {

        class MeCreator : Parcelable.Creator<Me> {
            override fun createFromParcel(source: Parcel): Me {
                /* Skip the dummy value */
                source.readInt()
                return Me
            }

            override fun newArray(size: Int) = arrayOfNulls<Me>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Me> = MeCreator()
    }
}
