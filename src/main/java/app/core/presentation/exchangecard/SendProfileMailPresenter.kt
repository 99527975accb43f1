package app.core.presentation.exchangecard

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import io.reactivex.rxjava3.subjects.BehaviorSubject
import net.dorviria.R

/** The send-profile-mail screen's address field: [emailSubject] holds the text entered so far. */
class SendProfileMailPresenter(view: View) {
    val emailSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        view.findViewById<EditText>(R.id.mail_address).doAfterTextChanged { emailSubject.onNext(it.toString()) }
    }
}
