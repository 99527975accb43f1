/*
 * Keeps a LiveRealm handle as a property; gson is only a constructor parameter.
 */
package news

import app.realm.LiveRealm
import com.google.gson.Gson

class NewsRealmSource(
    private val realmManager: LiveRealm,
    gson: Gson
)
