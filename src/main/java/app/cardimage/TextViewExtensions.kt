/*
 * Helpers for TextView content: compound drawables, plural strings, text that hides when empty,
 * and bold or clickable substrings. Each one changes the TextView's current text or drawables in
 * place. The TextViewExtensions object exposes two of them as static calls for Java.
 */
package app.cardimage

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import android.text.method.LinkMovementMethod
import app.util4.DimensionUtils
import app.util4.Preconditions

/**
 * Displays the drawable to the left of a [TextView].
 */
internal fun TextView.setStartDrawable(@DrawableRes drawableRes: Int) {
    // Uses the relative variant, so in right-to-left layouts the drawable appears on the right.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

/**
 * Displays the drawable to the right of a [TextView].
 */
internal fun TextView.setEndDrawable(@DrawableRes drawableRes: Int) {
    // Absolute right rather than end, so it stays right in right-to-left layouts; passing 0 clears
    // the other three drawables.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
}

internal fun TextView.setEndDrawableWithBounds(@DrawableRes drawableRes: Int, widthDp: Int, heightDp: Int) {
    // Resource id 0 removes all four compound drawables, not only the end one.
    if (drawableRes == 0) {
        setCompoundDrawables(null, null, null, null)
    } else {
        val drawable = context.getDrawable(drawableRes)
        Preconditions.requireNonNullValue(drawable)
        val width = DimensionUtils.dpToPx(context, widthDp)
        val height = DimensionUtils.dpToPx(context, heightDp)
        // setCompoundDrawables uses the drawable's bounds as they are, so bounds must be set
        // before attaching it.
        drawable!!.setBounds(0, 0, width, height)
        setCompoundDrawables(null, null, drawable, null)
    }
}

internal fun TextView.setEndDrawableSized(@DrawableRes drawableRes: Int) {
    if (drawableRes == 0) {
        setCompoundDrawables(null, null, null, null)
    } else {
        val drawable = context.getDrawable(drawableRes)
        Preconditions.requireNonNullValue(drawable)
        val top = DimensionUtils.dpToPx(context, 1)
        val right = DimensionUtils.dpToPx(context, 22)
        val bottom = DimensionUtils.dpToPx(context, 23)
        // Gives a 22dp by 22dp box, shifted down 1dp: top 1, bottom 23, right 22.
        drawable!!.setBounds(0, top, right, bottom)
        setCompoundDrawables(null, null, drawable, null)
    }
}

/**
 * 英語の複数形に対応してTextViewに文字列を設定する
 *
 * @param pluralResId [plurals.xmlの id]
 * @param quantity 数
 */
internal fun TextView.setPluralText(@PluralsRes pluralResId: Int, quantity: Int) {
    val text = context.getQuantityText(pluralResId, quantity)
    this.text = text
}

fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    // Null or empty text hides the view and frees its layout space; the INVISIBLE variant below
    // keeps the space.
    this.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.setTextOrInvisible(text: CharSequence?) {
    this.text = text
    this.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}

fun TextView.boldSubstring(substringToBold: String) {
    val boldSpan = StyleSpan(Typeface.BOLD)
    // Only the first occurrence is bolded; if the substring is absent, the text is left unchanged.
    val index = text.indexOf(substringToBold)
    if (index != -1) {
        SpannableString(text).apply {
            setSpan(boldSpan, index, index + substringToBold.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            this@boldSubstring.text = this
        }
    }
}

/**
 * @param textRes textRes must be fully included existing text in the TextView
 * @param clickAction callback action
 */
fun TextView.setClickableText(@StringRes textRes: Int, clickAction: () -> Unit) {
    val str = context.getString(textRes)
    // The resource string must occur in the current text; only its first occurrence becomes
    // clickable.
    val startIndex: Int = text.indexOf(str, 0)
    val clickableSpan = CallbackClickableSpan(clickAction)

    val endIndex = startIndex + str.length

    val spanText = SpannableString(text)
    spanText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spanText
    // LinkMovementMethod routes touches to the span; without it, the span's onClick never runs.
    movementMethod = LinkMovementMethod.getInstance()
    // Must come after movementMethod is set, because setting it turns clickable and long-clickable
    // back on.
    isClickable = false
    isLongClickable = false
}

/** The text view extensions above, under the object name their callers use. */
object TextViewExtensions {
    @JvmStatic
    fun setPluralText(textView: TextView, @PluralsRes pluralResId: Int, quantity: Int) =
        textView.setPluralText(pluralResId, quantity)

    @JvmStatic
    fun boldSubstring(textView: TextView, substringToBold: String) = textView.boldSubstring(substringToBold)
}
