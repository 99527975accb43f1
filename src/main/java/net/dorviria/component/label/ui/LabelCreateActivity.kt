/*
 * Label creation screen. onCreate binds the content view to the injected presenter's binder,
 * passing an optional initial name from the intent, and feeds filtered use-case events to
 * CreateLabelEventConsumer. The Done item logs an action and validates the current name, then
 * either shows an error dialog or starts the create use case. onPrepareOptionsMenu enables Done
 * only while the binder reports text. The presenter's subscriptions are linked into this
 * activity's DisposableGroup, which is disposed in onDestroy.
 */
package net.dorviria.component.label.ui

import actionlog.ActionLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.createpost.click.CreateLabelEventConsumer
import app.createpost.click.CreateLabelEventFilter
import app.createpost.click.CreateLabelPresenter
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.actionlog.ActionId
import option.Options
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.toLiveData
import app.cardimage.getQuantityText
import extensions.setActionBarTitleRes
import usecase.ProgressType
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class LabelCreateActivity : DaggerAppCompatActivity(), DisposableContainer {

    companion object {
        const val RESULT_KEY_CREATED_LABEL_ID = "RESULT_KEY_CREATED_LABEL_ID"
        /**
         * Private, so only the two-argument newIntent writes it and only onCreate reads it.
         */
        private const val RECEIVE_KEY_INIT_LABEL_NAME = "RECEIVE_KEY_INIT_LABEL_NAME"

        /**
         * 空のIntentを作成する
         *
         * @param context context
         * @return 作成したIntent
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, LabelCreateActivity::class.java)
        }

        /**
         * [labelName]に応じてプリセットしたIntentを作成する
         *
         * @param context context
         * @param labelName 初期表示するラベル名
         * @return 作成したIntent
         */
        @JvmStatic
        fun newIntent(context: Context, labelName: String): Intent {
            return Intent(context, LabelCreateActivity::class.java).apply {
                putExtra(RECEIVE_KEY_INIT_LABEL_NAME, labelName)
            }
        }
    }

    @Inject
    lateinit var viewBinder: CreateLabelPresenter

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the soft keyboard to be shown when the window takes focus, so the name can be
        // typed at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(R.layout.activity_label_create)
        setSupportActionBar(findViewById<View>(R.id.tool_bar) as Toolbar)
        supportActionBar.setActionBarTitleRes(true, R.string.tag_icon_titlebar_title_new_create)

        val view = findViewById<View>(android.R.id.content)
        // When the screen was opened with the one-argument newIntent, getStringExtra returns null
        // and the binder gets an option built from null.
        viewBinder.binder.bind(
            view,
            Options.ofNullable(intent.getStringExtra(RECEIVE_KEY_INIT_LABEL_NAME))
        )

        with(viewBinder) {
            // Only events that pass CreateLabelEventFilter reach the consumer, and the stream is
            // routed through toLiveData with the presenter's activity. Functions.ON_ERROR_MISSING
            // means a stream error is not handled here but goes to RxJava's global error handler.
            // Inside with(viewBinder), autoDispose resolves to the presenter's own container, so
            // the presenter owns this subscription.
            toLiveData(activity, useCaseDispatcher.events().filter(CreateLabelEventFilter()).toObservable())
                .subscribe(CreateLabelEventConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        }
        // Links the presenter's container into this activity's group, so the dispose in onDestroy
        // also reaches the subscription registered above.
        addChild(viewBinder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_create, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs on viewBinder.activity, so setResult, finish and the dialog's fragment manager act
        // on the presenter's activity. The else branch still calls this activity's super
        // implementation.
        return viewBinder.activity.run {
            return@run when (item.itemId) {
                android.R.id.home -> {
                    // Back navigation reports RESULT_CANCELED to the caller before closing.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    true
                }
                R.id.done -> {
                    viewBinder.actionLogger.log(ActionId(999017001))
                    // Reads the name currently in the bound input, not the initial extra.
                    val text = viewBinder.binder.currentName

                    // An invalid name opens a non-cancelable dialog that has only an OK button,
                    // and the create use case is not started.
                    if (!viewBinder.validator.isValidName(text)) {
                        AlertDialogFragment.Builder().apply {
                            titleId = R.string.common_connection_error_title
                            // The message comes from a plurals resource, with 50 given as the
                            // quantity.
                            message = this@run.getQuantityText(
                                R.plurals.contact_dialog_message_label_error_over_length_string,
                                50
                            )
                            positiveTextId = R.string.common_action_ok
                            cancelable = false
                        }.build().show(this@run.supportFragmentManager, "")
                    } else {
                        // currentName is converted with toString before it goes to the use case,
                        // which runs with ProgressType.ALL.
                        viewBinder.createLabelUseCase.subscribeWithDefaults(text.toString(), ProgressType.ALL)
                    }
                    // Returns true in both branches, so the click is consumed whether or not
                    // validation passed.
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // Done stays disabled while the binder has no text. With a non-null menu the method
            // returns true so the menu is shown; a null menu falls through to super.
            menu.findItem(R.id.done).isEnabled = viewBinder.binder.hasText
            return true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Although declared after onCreate, the property initializer runs when the activity is
     * constructed, so the group exists before onCreate registers anything in it.
     */
    private val disposableGroup = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun Disposable.autoDispose() {
        // with(disposableGroup) brings the group's member extension into scope, so this Disposable
        // is registered in the group rather than passed to another container.
        with(disposableGroup) { autoDispose() }
    }

    override fun Disposable.autoDispose(key: String?) {
        with(disposableGroup) { autoDispose(key) }
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    override fun dispose() {
        // The no-argument dispose delegates with a null key; what a null key covers is decided by
        // DisposableGroup.
        disposableGroup.dispose(null)
    }
}
