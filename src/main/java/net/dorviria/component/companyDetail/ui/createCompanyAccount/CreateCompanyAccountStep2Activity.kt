/*
 * Confirmation screen shown after a company account is created, displaying a sent-mail message
 * formatted with the account name from EightNewAccountManager. Its blue up arrow only closes the
 * screen.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.cardimage.ArrowColor
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager

class CreateCompanyAccountStep2Activity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_company_account_step2)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.apply {
            setHomeAsUpIndicator(ArrowColor.BLUE.iconRes)
        }
        // accountManager is already injected here because DaggerAppCompatActivity injects during
        // super.onCreate.
        findViewById<TextView>(R.id.sent_mail_text).text = getString(R.string.hiring_enticement_registration_step2_email_sent_text, accountManager.accountName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Step1 finishes itself before starting this screen, so closing returns to
                // whatever launched Step1.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
