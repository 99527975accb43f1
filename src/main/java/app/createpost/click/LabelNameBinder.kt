/*
 * Connects the label-name field and its clear button. An optional starting name is filled in with
 * the cursor at its end. On each text change the binder shows or hides the clear button and stores
 * the text in currentName. It asks the activity to rebuild its options menu only when the field
 * turns empty or non-empty.
 */
package app.createpost.click

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import option.Option
import option.SomeOption
import app.cardimage.setVisibleOrGone as visibleIf
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable

class LabelNameBinder(val activity: AppCompatActivity) : DisposableContainer {

    /**
     * Records whether the field held text at the last change and is compared with each new text,
     * so the menu is invalidated only on transitions. For example, typing "a" then "ab"
     * invalidates once, and clearing invalidates once more.
     */
    var hasText: Boolean = false
    var currentName: CharSequence = ""
    val disposables = DisposableGroup()

    @UiThread
    fun bind(contentView: View, name: Option<String>) {
        val nameView = contentView.findViewById<EditText>(R.id.name)
        val clearButton = contentView.findViewById<ImageView>(R.id.clear)

        if (name is SomeOption) {
            nameView.setText(name.value)
            nameView.setSelection(nameView.text.length)
        }

        // Tracks the typed name and refreshes the options menu when it becomes empty or non-empty
        disposables.putDisposable(nameView.textChanges().subscribe({ text ->
            clearButton.visibleIf(text.isNotEmpty())
            if (text.isEmpty()) {
                if (hasText) {
                    hasText = false
                    activity.invalidateOptionsMenu()
                }
            } else {
                if (!hasText) {
                    hasText = true
                    activity.invalidateOptionsMenu()
                }
            }
            currentName = text
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

        // The empty text set here reaches the textChanges subscription, which hides the button and
        // resets hasText.
        clearButton.setOnClickListener { nameView.setText("") }
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
