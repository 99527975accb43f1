/*
 * Joins several strings into one TextView text and colors each piece with its own color resource.
 * setTextResources resolves string resources and hands the pairs to setTexts. setTexts folds over
 * the piece lengths with a running start offset, so each span covers exactly its own piece.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * 複数の文字列を結合し、それぞれに色付けを施したテキストを表示できる TextView.
 */
open class ColoredJoinTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * @param textAndColorResIdsPair (テキストの Resource ID, 色の Resource ID) のペア
     */
    fun setTextResources(textAndColorResIdsPair: List<Pair<Int, Int>>) {
        // Each string resource is resolved at once through the view's context.
        val textsAndColorResIdsPair = textAndColorResIdsPair.map { (resIds, colorResId) ->
            context.getString(resIds) to colorResId }
        setTexts(textsAndColorResIdsPair) }

    /**
     * @param textAndColorResIdsPair (テキスト, 色の Resource ID) のペア
     */
    fun setTexts(textAndColorResIdsPair: List<Pair<String, Int>>) {
        // An empty list makes reduce throw, so at least one pair must be passed.
        val joinedText = SpannableString(textAndColorResIdsPair.map { (text, _) -> text }.reduce(String::plus))
        textAndColorResIdsPair.map { (string, colorRes) ->
                string.length to colorRes}
            .fold(joinedText to 0) { (spannableString, startIndex), (length, colorResId) ->
                spannableString.apply {
                    // Example: ("ab", c1) and ("cde", c2) give spans [0,2) and [2,5).
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges out of that span.
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                        startIndex, startIndex + length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE ) } to (startIndex + length) }
            .let { (spannableString, _) ->
                setText(spannableString) }}}
