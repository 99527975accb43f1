package app.util4

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import s7.c_2

/**
 * SharedPreferences 変更通知クラス
 */
class PreferenceChangeNotifier : OnSharedPreferenceChangeListener {
    val changes = c_2.create<Pair<SharedPreferences, String>>()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key is dropped, so subscribers never see a change event without a key.
        if (key != null) changes.accept(sharedPreferences to key)
    }
}
