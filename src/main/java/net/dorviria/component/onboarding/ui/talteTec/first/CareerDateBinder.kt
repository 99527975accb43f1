/*
 * Renders a CareerDate into careerDateView of the shared FirstProfileViews. It switches the text
 * and color between an empty-date placeholder and the formatted date, and attaches a click
 * listener that holds the date.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.handlers.CareerDateClickListener
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.domain.onboarding.CareerDate

class CareerDateBinder<T>(val views: FirstProfileViews) : Consumer<CareerDate> {

    override fun accept(careerDate: CareerDate) {
        // An unset date shows a fixed empty-date string in light gray, and a set date shows in
        // very dark gray.
        if (careerDate.isUnset()) {
            views.careerDateView.text = views.context.getString(R.string.initial_registration_conductor_career_start_empty_date)
            views.careerDateView.setTextColor(ContextCompat.getColor(views.context, R.color.light_gray))
        } else {
            views.careerDateView.text = careerDate.formatWithPlaceholder(views.context, R.string.initial_registration_conductor_career_start_date_from_string)
            views.careerDateView.setTextColor(ContextCompat.getColor(views.context, R.color.very_dark_gray))
        }
        // This is replaced on each call, so clicks carry the date that is currently shown.
        views.careerDateView.setOnClickListener(CareerDateClickListener(views, careerDate))
    }
}
