package json

import android.content.SharedPreferences
import app.util4.toStore as uToStore

/** The change stream of these preferences (app.util4.toStore). */
fun SharedPreferences.toStore() = uToStore()
