/*
 * On each emitted value, disables the interest button under rootView and shows the disabled apply
 * text. This is the same state FenraBexViewBinder gives an item whose entry is finished.
 */
package app.hiring.click

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView
import option.Option

class ApplyButtonDisabler<T>(val host: FenraBexDetailView, val rootView: View) : Consumer<T> {
    override fun accept(t: T) {
        // Only the type is checked. A value that is not an Option throws, and its content is
        // ignored.
        t as Option<*>
        with(host) {
            with(rootView) {
                (findViewById<TextView>(R.id.hiring_requirement_interest_button)).also {
                    it.isEnabled = false
                    it.setText(R.string.job_requirement_page_apply_button_disabled)
                }
            }
        }
    }
}
