/*
 * Hosts a screen for editing the chat template text and tracks whether the Done action may be
 * used. The presenter is built lazily over the content view with the injected preferences and
 * template store. Each value from its hasTemplateText stream is stored in a flag, and the menu is
 * then rebuilt so that onPrepareOptionsMenu enables or disables Done. Tapping Done writes the
 * field's text into the presenter's preferences, logs the action and closes the screen.
 */
package net.dorviria.component.chat.ui.template

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import dagger.android.support.DaggerAppCompatActivity
import app.cardimage.AppUiUtils
import app.actionlog.ActionLogger
import javax.inject.Inject
import app.preferences.AppPreferences
import net.dorviria.R
import chat.ChatTemplateStore
import chat.template.ChatTemplatePresenter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class EditChatTemplateActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var eightSharedPreferences: AppPreferences

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var chatTemplate: ChatTemplateStore

    /**
     * First touched in onCreate after setContentView, so the presenter is handed the content view
     * once the layout has been inflated into it.
     */
    internal val presenter: ChatTemplatePresenter by lazy {
        ChatTemplatePresenter(
            findViewById(android.R.id.content),
            eightSharedPreferences,
            chatTemplate
        )
    }

    /**
     * Starts false, so Done stays disabled until the presenter reports template text.
     */
    private var isEnabledDoneButton = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_chat_template)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.message_template_message_edit_title_navigation_bar)

        presenter.hasTemplateText
            .subscribe { isEnabled ->
                isEnabledDoneButton = isEnabled
                // Rebuilding the menu triggers onPrepareOptionsMenu, which is the only place the
                // flag is applied to the Done item.
                invalidateOptionsMenu()
            }
            .autoDispose()

        addChild(presenter)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.template_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases what onCreate registered through autoDispose and addChild, so the subscription
        // does not outlive the activity.
        dispose()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_done -> {
                // Save the edited template text
                presenter.eightSharedPreferences.chatTemplate = findViewById<EditText>(R.id.chat_template).text.toString()
                actionLogger.logStringRes(R.string.action_log_edit_chat_template_activity_store_template)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done).isEnabled = isEnabledDoneButton
        // Returning true keeps the menu shown after the Done item's state is set.
        return true
    }
}
