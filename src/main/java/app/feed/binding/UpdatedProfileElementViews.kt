/*
 * Builds the child view for one updated-profile entry, with one builder per UpdatedInfo variant,
 * each inflating a row layout against the given LinearLayout and filling it from the variant's
 * fields. Both card builders use the same card layout and differ only in the usage-period line: it
 * is filled and shown for dated cards and removed for cards without dates. The free-text builder
 * and the change builder each use their own layouts. Each call returns a fresh View and keeps no
 * state between calls.
 */
package app.feed.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.cardimage.inflateView
import app.cardimage.setTextOrGone
import app.cardimage.setVisibleOrGone
import app.feed.post.WeeklyUpdatedProfilesPostItem
import app.departmentandtitle.DepartmentAndTitleTextBinder as TextBinder
import json.formatShortDate
import net.dorviria.R

fun createUsagePeriodCard(
    updatedProfileElements: LinearLayout,
    info: WeeklyUpdatedProfilesPostItem.UpdatedInfo.Card
): View = updatedProfileElements.context.let { context ->
    inflateView(updatedProfileElements, R.layout.post_item_part_updated_profiles_element_card, false).apply {
        findViewById<TextView>(R.id.card_usage_period).apply {
            // Set to visible explicitly because the shared card layout is also used by
            // createCompanyCard, which hides this view.
            visibility = View.VISIBLE
            // The period is the start date, the from-separator string and the end value, joined by
            // single spaces; a null careerTo puts the "now" string in the end slot, so an
            // open-ended career reads start, separator, now.
            text = listOf(
                info.careerFrom.formatShortDate(context),
                context.getString(R.string.common_unset_usage_period_from),
                info.careerTo?.formatShortDate(context) ?: context.getString(R.string.common_unset_usage_period_now)
            ).joinToString(" ")
        }
        findViewById<TextView>(R.id.card_company_name)!!.setTextOrGone(info.companyName)
        findViewById<TextView>(R.id.card_department_and_title)!!.let { textView ->
            TextBinder.bind(textView, info.departmentAndTitle)
        }
    }
}

fun createCompanyCard(
    updatedProfileElements: LinearLayout,
    info: WeeklyUpdatedProfilesPostItem.UpdatedInfo.CardWithoutDate
): View = inflateView(updatedProfileElements, R.layout.post_item_part_updated_profiles_element_card, false).apply {
    // Uses the same card layout as createUsagePeriodCard but has no dates, so the period line is
    // taken out of the layout entirely rather than left blank.
    findViewById<TextView>(R.id.card_usage_period).visibility = View.GONE
    findViewById<TextView>(R.id.card_company_name)!!.setTextOrGone(info.companyName)
    findViewById<TextView>(R.id.card_department_and_title)!!.let { textView ->
        TextBinder.bind(textView, info.departmentAndTitle)
    }
}

fun createFreeTextCard(
    updatedProfileElements: LinearLayout,
    info: WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText
): View = inflateView(updatedProfileElements, R.layout.post_item_part_updated_profiles_element_free_text, false).apply {
    findViewById<TextView>(R.id.update_attribute).apply {
        text = info.text
        // setLines makes the view exactly maxLines lines tall rather than only capping it, so
        // short text still takes up that many lines.
        setLines(info.maxLines)
    }
}

fun createChangeCard(
    updatedProfileElements: LinearLayout,
    info: WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew
): View = inflateView(updatedProfileElements, R.layout.post_item_part_updated_profiles_element, false).apply {
    // A null old value becomes empty, and an empty old value hides the whole old-value group, so
    // the row then shows only the new value.
    val before = info.old.orEmpty()
    findViewById<Group>(R.id.group_old)!!.setVisibleOrGone(before.isNotEmpty())
    findViewById<TextView>(R.id.before_attribute)!!.apply {
        text = before
        // The old and new values are both held to one line each so that the before and after rows
        // keep matching heights.
        setLines(1)
    }
    findViewById<TextView>(R.id.update_attribute).apply {
        text = info.new
        setLines(1)
    }
}
