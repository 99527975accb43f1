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
import kc.b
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
    val birthdaySubject: gd.a_2<Option<Date>> = BehaviorSubject.createDefault(birthday)
    val genderSubject: gd.a_2<GenderChoice> = BehaviorSubject.createDefault(
        when (gender) {
            // A null gender is treated like UNSET, so the initial gender value is never null.
            null,
            Gender.UNKNOWN -> GenderChoice.UNSET
            Gender.MALE -> GenderChoice.MALE
            Gender.FEMALE -> GenderChoice.FEMALE
        }
    )

    companion object {
        @JvmField
        val DEFAULT_BIRTHDAY: Date = Calendar.getInstance().run {
            set(1980, 0, 1)
            time
        }
    }

    init {
        // Shows the selected gender; the unset value is skipped.
        disposables.putDisposable(
            genderSubject.filter(NotUnsetPredicate).map(RegistrationResultHandler(this))
                .subscribe(SendFriendCardHelper(genderText) as mc.e_2<Any>, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        genderText.setOnClickListener(NordaTor(this, 3))

        disposables.putDisposable(
            birthdaySubject.mapValues(BirthdayFormatFunction()).map(BirthdayTextMapper(this))
                .subscribe(BindingConsumer(birthdayText, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        birthdayText.setOnClickListener(TargetClickListener(this, 3))
    }

    /**
     * Keyed disposables join the same group as the bindings, so a single dispose call can release
     * both.
     */
    override fun add(disposable: b, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
