package app.state2

import android.content.SharedPreferences

/** A store whose values live in one SharedPreferences file (ApplicationFlagRepositoryImpl is one). */
interface SharedPreferences2 {
    val preferences: SharedPreferences
}
