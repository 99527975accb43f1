/*
 * Ties each scan status to icon, color and text resource ids. Each Indicator variant fixes its own
 * drawable and color. Its text id has a default in Blue, Gray and Green, while Purple and Red must
 * be given one. Unknown.Yellow supplies none of these and defines only equality, hashing and text
 * form.
 */
package app.scan.status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.dorviria.R

sealed class ScanStatus {
    /**
     * These getters return 0 for any subclass that does not override them. Every concrete subclass
     * shown here overrides all three.
     */
    open val iconResId: Int
        get() = 0

    open val colorResId: Int
        get() = 0

    open val textResId: Int
        get() = 0

    sealed class Unknown : ScanStatus() {
        // Only equality, hash and text form are defined; the resource accessors throw.
        class Yellow() : Unknown() {
            /**
             * The argument is ignored, so Yellow(id) builds an object equal to Yellow().
             */
            @Suppress("UNUSED_PARAMETER")
            constructor(textResId: Int) : this()

            override val iconResId: Int
                get() = throw NullPointerException()
            override val colorResId: Int
                get() = throw NullPointerException()
            override val textResId: Int
                get() = throw NullPointerException()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Yellow
            }

            /**
             * Every Yellow hashes to this one value, which agrees with equals treating any two
             * Yellow instances as equal.
             */
            override fun hashCode(): Int = R.string.card_shooting_scan_hand_correction_staff.hashCode()

            /**
             * This text is the same for every instance and is not built from any field.
             */
            override fun toString(): String = "Yellow(textResId=2131951845)"
        }
    }

    /**
     * As data classes, these take equality, hashCode and toString from textResId alone. Icon and
     * color are set in the class body, so Blue() equals Blue() and differs only when the text ids
     * differ.
     */
    sealed class Indicator : ScanStatus() {

        data class Blue(
            @StringRes override val textResId: Int = R.string.card_shooting_scan_connected,
        ) : Indicator() {
            @DrawableRes
            override val iconResId = R.drawable.img_premium_connected

            @ColorRes
            override val colorResId = R.color.stickyTextColorBlue
        }

        data class Gray(
            @StringRes override val textResId: Int = R.string.card_shooting_scan_not_connected,
        ) : Indicator() {
            @DrawableRes
            override val iconResId = R.drawable.img_not_connected

            @ColorRes
            override val colorResId = R.color.dark_gray
        }

        data class Green(
            @StringRes override val textResId: Int = R.string.card_shooting_scan_postit_send_request,
        ) : Indicator() {
            @DrawableRes
            override val iconResId = R.drawable.img_request

            @ColorRes
            override val colorResId = R.color.linkRequestGreen
        }

        /**
         * Purple and Red have no default text, so every caller must pass textResId.
         */
        data class Purple(
            @StringRes override val textResId: Int,
        ) : Indicator() {
            @DrawableRes
            override val iconResId = R.drawable.img_premium_partial_input_svg

            @ColorRes
            override val colorResId = R.color.stickyTextColorPurple
        }

        data class Red(
            @StringRes override val textResId: Int,
        ) : Indicator() {
            @DrawableRes
            override val iconResId = R.drawable.img_premium_error_svg

            @ColorRes
            override val colorResId = R.color.stickyTextColorRed
        }

    }
}
