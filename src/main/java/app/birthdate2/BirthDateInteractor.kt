/*
 * Turns the stored birth date into an EditingBirthDate that pairs the date with text for showing
 * it. Reading value formats the repository's current date each time. observe applies the same
 * formatting to every emission of the repository's stream, then passes it to observeOnMain.
 */
package app.birthdate2

import android.text.format.DateFormat
import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.observeOnMain
import display.DisplayText
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import net.dorviria.R
import observable.store.StateSource

@StabilityInferred(parameters = 1)
class BirthDateInteractor(
    private val repository: BirthDateRepository
) : StateSource<EditingBirthDate> {
    override val value: EditingBirthDate
        get() = repository.current().formatBirthDate()

    override fun observe(): Observable<EditingBirthDate> {
        return repository.asFlowable
            .map { it.formatBirthDate() }
            .toObservable()
            .observeOnMain()
    }

    /**
     * A null date keeps date null and shows the unset placeholder string resource with no
     * arguments. A set date is shown as zero-padded year/month/day in the yyyy/MM/dd pattern.
     */
    private fun Date?.formatBirthDate(): EditingBirthDate {
        return if (this == null) {
            EditingBirthDate(
                date = this,
                displayText = DisplayText.Res(
                    stringResId = R.string.common_unset_placeholder,
                    args = emptyList()
                )
            )
        } else {
            EditingBirthDate(
                date = this,
                displayText = DisplayText.Raw(
                    value = DateFormat.format("yyyy/MM/dd", this).toString()
                )
            )
        }
    }
}
