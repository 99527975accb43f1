/*
 * Wraps a web view destination as either a SessionLink or a plain Uri, and both variants are
 * Parcelable. Each variant writes its single field with writeParcelable and reads it back with
 * readParcelable. Because writeParcelable records the concrete class, any SessionLink subtype,
 * including the singletons, comes back through its own creator.
 */
package net.dorviria.domain.webView

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * [NonSessionUrl]と[WithSessionLink]のSum Type。
 */
sealed class WebViewLink : Parcelable {

    /**
     * セッション付きURLのリンク。
     */
    data class WithSessionLink(val kind: SessionLink) : WebViewLink() {

        class WithSessionLinkCreator : Parcelable.Creator<WithSessionLink> {
            /**
             * Uses this class's loader to resolve the SessionLink subclass named in the parcel.
             */
            override fun createFromParcel(source: Parcel) = WithSessionLink(
                source.readParcelable(WithSessionLink::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<WithSessionLink>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the class name and then the link's own data, which the matching creator of
            // that subtype reads back.
            dest.writeParcelable(kind, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WithSessionLink> = WithSessionLinkCreator()
        }
    }

    /**
     * セッションなし（セッションと無関係）URLのリンク。
     */
    data class NonSessionUrl(val url: Uri) : WebViewLink() {

        class NonSessionUrlCreator : Parcelable.Creator<NonSessionUrl> {
            /**
             * The Uri is read back with readParcelable too, which relies on Uri being Parcelable,
             * and the class loader resolves the concrete Uri subclass recorded by writeParcelable.
             */
            override fun createFromParcel(source: Parcel) = NonSessionUrl(
                source.readParcelable(NonSessionUrl::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<NonSessionUrl>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(url, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NonSessionUrl> = NonSessionUrlCreator()
        }
    }
}
