package app.cardimage

import android.view.View
import app.profile.form.ProfileFormBinder

/**
 * The profile form's gender click: hands the gender now shown to the form's gender selector.
 * [kind] 3 is the only one the form uses.
 */
class NordaTor(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binder = target as ProfileFormBinder
        binder.onGenderSelected.invoke(binder.genderSubject.value)
    }
}
