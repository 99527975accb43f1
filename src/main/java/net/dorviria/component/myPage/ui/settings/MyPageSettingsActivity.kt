/*
 * Shows the settings list, with an injected MyPageSettingsAdapter backing the RecyclerView. The
 * activity registers the adapter as a child of its own DisposableGroup and calls dispose on that
 * group in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import extensions.setActionBarTitleRes
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.R
import javax.inject.Inject

class MyPageSettingsActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var myPageSettingsAdapter: MyPageSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_page_settings)
        setSupportActionBar(findViewById(R.id.tool_bar))

        supportActionBar.setActionBarTitleRes(true, R.string.settings_title)
        findViewById<RecyclerView>(R.id.setting_list).adapter = myPageSettingsAdapter
        // Adding the adapter as a child ties the adapter's store subscription to this activity's
        // dispose call in onDestroy.
        addChild(myPageSettingsAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the screen; other items go to the superclass.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
