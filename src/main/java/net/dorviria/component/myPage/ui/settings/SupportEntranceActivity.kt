package net.dorviria.component.myPage.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cardimage.UrlOpener
import net.dorviria.R

/**
 * Entrance to the support site: opens the support page in the browser and closes itself, so back
 * returns to the screen that sent the user here.
 */
class SupportEntranceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UrlOpener.open(this, getString(R.string.url_zendesk))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SupportEntranceActivity::class.java))
        }
    }
}
