package app.about

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import net.dorviria.R

/**
 *  Applies the system window insets as padding on the given sides, on top of the initial padding,
 *  and requests the insets once the view is attached to a window.
 */
@RestrictTo(LIBRARY_GROUP_PREFIX)
public fun ViewGroup.applyInsetPadding(vararg gravities: Int) {
    // Captured once at call time; the listener adds insets to these values, so repeated inset
    // dispatches do not keep growing the padding.
    val paddings = Paddings(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener(PaddingInsetsListener(gravities, paddings))

    // Request insets when ready
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(ConnectContinuation())
}

/**
 * Loads the color from a resource when the attribute points to one, and returns TRANSPARENT when
 * the theme lacks the attribute.
 */
internal fun Context.resolveThemeColor(themeColorAttrRes: Int): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(themeColorAttrRes, typedValue, true)) {
        val colorResId = typedValue.resourceId
        // A literal color value has no resource id, so the color itself is in data.
        if (colorResId != Resources.ID_NULL) {
            ContextCompat.getColor(this, colorResId)
        } else {
            typedValue.data
        }
    } else {
        Color.TRANSPARENT
    }
}

/**
 * Safe way to resolve color attribute by Id from attr
 */
@RestrictTo(LIBRARY_GROUP)
public fun Context.resolveColorAttr(@AttrRes attrRes: Int, @ColorInt defaultColor: Int): Int {
    // Like resolveThemeColor, but passes the theme to ResourcesCompat and falls back to
    // defaultColor.
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attrRes, typedValue, true)) {
        if (typedValue.resourceId != 0) {
            ResourcesCompat.getColor(resources, typedValue.resourceId, theme)
        } else {
            typedValue.data
        }
    } else {
        defaultColor
    }
}

/**
 * The TypedArray is recycled right after resolver runs, so it must not be kept or used outside the
 * lambda.
 */
internal inline fun Context.withStyledAttributes(crossinline resolver: TypedArray.() -> Unit) {
    // Values come from the theme's aboutLibrariesStyle attribute, or from AboutLibrariesStyle when
    // the theme sets none.
    obtainStyledAttributes(null, R.styleable.AboutLibraries, R.attr.aboutLibrariesStyle, R.style.AboutLibrariesStyle)
        .run {
            resolver()
            recycle()
        }
}
