/*
 * Binds the educational-record form's views to a RecordEditor in both directions. The init block
 * attaches watchers and click listeners that push user input into the editor. It also subscribes
 * RecordStateConsumer to the editor's stream, so each new NordaTor is written back into the views.
 * That subscription is held in a DisposableGroup, and disposing this container through its
 * DisposableContainer methods ends the updates. The school field also gets a suggestion adapter
 * and an item listener, and both read the shared SchoolSuggestions.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.binding.EducationalDateClickListener
import app.binding.SchoolKindClickListener
import app.cardimage.setEndDrawableWithBounds
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import education.NordaTor
import education.SchoolKind
import education.SchoolSuggestions
import education.RecordEditor
import net.dorviria.R
import ui.clicks.FormClickListener
import ui.clicks.SchoolInputWatcher
import java.util.Calendar
import java.util.Date
import java.util.Locale
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

/**
 * ユーザーからのレコードの入力を受け付けるコントローラ
 */
class NordaTorView(
    view: View,
    val store: RecordEditor,
    val schoolStore: SchoolSuggestions,
    showSchoolKind: Boolean,
    val actions: EditNordaTorActivity
) : DisposableContainer {

    // input views
    val schoolKindText: TextView = view.findViewById(R.id.school_kind)
    val schoolInput: AutoCompleteTextView = view.findViewById(R.id.school)
    val facultyInput: EditText = view.findViewById(R.id.faculty)
    val degreeInput: EditText = view.findViewById(R.id.degree)

    val dateFromText: TextView = view.findViewById(R.id.date_from)
    val dateToText: TextView = view.findViewById(R.id.date_to)

    private val disposables = DisposableGroup()
    val context: Context = view.context

    init {
        val schoolKindTitle: TextView = view.findViewById(R.id.school_kind_title)
        schoolInput.setAdapter(
            SchoolSuggestionAdapter(context, schoolStore)
        )
        // Picking a suggestion fills in both the school name and its kind, taken from the same
        // list the adapter displays.
        schoolInput.onItemClickListener = SchoolItemClickListener(this)
        schoolInput.addTextChangedListener(SchoolInputWatcher(this, 1))
        facultyInput.addTextChangedListener(FacultyTextWatcher(this))
        degreeInput.addTextChangedListener(DegreeTextWatcher(this))
        schoolKindText.setOnClickListener(SchoolKindClickListener(this, 1))
        dateFromText.setOnClickListener(EducationalDateClickListener(this, 1))
        dateToText.setOnClickListener(FormClickListener(this, 1))

        // No error consumer is given, so errors on this stream go to RxJava's global error
        // handler; keeping the Disposable in the group lets dispose stop the view updates.
        this.disposables.putDisposable(
            store.observe().subscribe(RecordStateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // 不要な入力部品を隠す
        if (!showSchoolKind) {
            // The title label is hidden along with the value, so no empty row is left behind.
            schoolKindText.visibility = View.GONE
            schoolKindTitle.visibility = View.GONE
        }

        // Marks these four views as required with a 16 by 16 asterisk drawn at their end; the
        // faculty and degree fields get no asterisk.
        listOf(schoolKindText, schoolInput, dateFromText, dateToText).forEach {
            it.setEndDrawableWithBounds(R.drawable.asterisk_icon, 16, 16)
        }
    }

    interface Callbacks {
        fun editSchoolKind(kind: SchoolKind)
        fun editDateFrom(date: Date)
        fun editDateTo(date: Date)

        fun notifyError(error: InputError)
    }

    enum class InputError {
        DATE_FROM_TO
    }

    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    fun currentState(): NordaTor = store.value

    override fun add(disposable: Disposable, key: String?) { this.disposables.add(disposable, key) }

    companion object {
        /**
         * first is the year and second is Calendar's zero-based month, so (2015, 3) means April
         * 2015. The day is the 1st; other fields keep the current time's values.
         */
        fun Pair<Number, Number>.toDate(): Date  =
            Calendar.getInstance(Locale.JAPAN).let {
                // Number values are truncated by toInt, and Calendar's default leniency rolls a
                // month of 12 over into January of the next year.
                it.set(Calendar.DAY_OF_MONTH, 1)
                it.set(Calendar.YEAR, first.toInt())
                it.set(Calendar.MONTH, second.toInt())
                it.time
            }
    }
}
