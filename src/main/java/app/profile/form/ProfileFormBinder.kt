/*
 * Binds the gender and birthday text views to behavior subjects seeded with the initial values,
 * and sets click listeners on both views. Subscriptions made in `init` live in one
 * `DisposableGroup`. `add` and `dispose` pass keyed disposables through to that group.
 */
package app.profile.form

import android.widget.TextView
import app.cardimage.NordaTor
import app.cardscan.photo.RealmResultsCallback
import app.companydetail.SendFriendCardHelper
import app.image2.BirthdayTextMapper
import app.image2.RegistrationResultHandler
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.mapValues
import callbacks.GenderSelectedCallback
import clicklisteners.TargetClickListener
import profile.Gender
import profile.GenderChoice
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import option.Option
import java.util.Calendar
import java.util.Date
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProfileFormBinder(
    genderText: TextView,
    birthdayText: TextView,
    gender: Gender,
    birthday: Option<Date>,
    val onDateSelected: RealmResultsCallback,
    val onGenderSelected: GenderSelectedCallback,

) : DisposableContainer {

    val context = genderText.context
    val disposables = DisposableGroup()
    /**
     * Because a `BehaviorSubject` replays its latest value, the subscription in `init` shows the
     * initial birthday right away.
     */
    val birthdaySubject: BehaviorSubject<Option<Date>> = BehaviorSubject.createDefault(birthday)
    val genderSubject: BehaviorSubject<GenderChoice> = BehaviorSubject.createDefault(
        when (gender) {
            // Null and unknown genders both become `UNSET`, which the filter in `init` drops, so
            // the gender text is left unchanged until a real choice arrives.
            null,
            Gender.UNKNOWN -> GenderChoice.UNSET
            Gender.MALE -> GenderChoice.MALE
            Gender.FEMALE -> GenderChoice.FEMALE
        }
    )

    companion object {
        // Computed once at class load as 1 January 1980; `set` keeps the current time of day from
        // `getInstance`.
        @JvmField
        val DEFAULT_BIRTHDAY: Date = Calendar.getInstance().run {
            set(1980, Calendar.JANUARY, 1)
            time
        }
    }

    /**
     * Both subscriptions use `ON_ERROR_MISSING`, so a stream error is not handled here and goes to
     * `RxJavaPlugins` as an `OnErrorNotImplementedException`.
     */
    init {
        // Shows the selected gender; the unset value is skipped.
        disposables.putDisposable(
            genderSubject.filter(NotUnsetPredicate).map(RegistrationResultHandler(this))
                .subscribe(SendFriendCardHelper(genderText) as Consumer<Any>, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        genderText.setOnClickListener(NordaTor(this, 3))

        // The format function is applied through `mapValues`, the result passes through
        // `BirthdayTextMapper`, and `BindingConsumer` kind 0 writes it as the view's text.
        disposables.putDisposable(
            birthdaySubject.mapValues(BirthdayFormatFunction()).map(BirthdayTextMapper(this))
                .subscribe(BindingConsumer(birthdayText, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        birthdayText.setOnClickListener(TargetClickListener(this, 3))
    }

    /**
     * Keyed disposables go into the same group as the `init` subscriptions, so `dispose` can end
     * them together with those bindings.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
