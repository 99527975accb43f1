/*
 * Completes a registration from its JSON result: it resets the view model's session, saves the
 * OAuth tokens under the account name "Eight", and stores the new person ID in preferences and as
 * a profile row in PERSONS. It then passes the ID to trackScreen and to AppsFlyer, and logs a
 * user_registration event.
 */
package app.sync3

import android.content.ContentValues
import com.appsflyer.AppsFlyerLib
import com.fasterxml.jackson.databind.JsonNode
import app.actionlog.logEvent2
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import app.db.SQLitePerson

class ProfileSyncHandler(val viewModel: PreLoginViewModel) : Consumer<JsonNode> {
    override fun accept(result: JsonNode) {
        PreLoginViewModel.resetSession(viewModel)

        val oauthNode = result["oauth"]
        val accessToken = oauthNode["access_token"].asText()
        val refreshToken = oauthNode["refresh_token"].asText()
        // An empty token aborts with an exception before any account, preference or database
        // write.
        if (accessToken.isEmpty() || refreshToken.isEmpty()) {
            throw IllegalStateException("token is empty")
        }
        val context = viewModel.context
        EightNewAccountManager.getInstance(context).saveAccount("Eight", accessToken, refreshToken)

        val personId = result["eight_user"]["person_id"].asLong()
        viewModel.eightSharedPreferences.personId = personId
        val db = viewModel.personDao.dbHelper.openWritable()
        val values = ContentValues()
        values.put("PERSON_ID", personId)
        values.put("PERSON_KIND", SQLitePerson.PersonKind.Profile.value)
        // Every row inserted here gets these same fixed values for FIRST_CARD_ENTRY_STATUS and
        // PREMIUM_STATUS.
        values.put("FIRST_CARD_ENTRY_STATUS", 10)
        values.put("PREMIUM_STATUS", 1)

        try {
            db.beginTransaction()
            db.insert("PERSONS", values)
            db.setTransactionSuccessful()
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when insert
            // throws.
            db.endTransaction()
        }

        viewModel.airshipUtil.trackScreen(personId.toString())
        val devKey = context.getString(R.string.apps_flyer_dev_key)
        // AppsFlyer is only configured when a dev key is present.
        if (devKey.isNotEmpty()) {
            AppsFlyerLib.getInstance().setCustomerUserId(personId.toString())
        }
        logEvent2(context, "user_registration")
    }
}
