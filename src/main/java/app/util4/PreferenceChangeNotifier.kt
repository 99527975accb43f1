/*
 * Republishes each preference change with a non-null key as a (preferences, key) pair.
 */
package app.util4

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.jakewharton.rxrelay3.PublishRelay

/**
 * SharedPreferences 変更通知クラス
 */
class PreferenceChangeNotifier : OnSharedPreferenceChangeListener {
    /**
     * A PublishRelay keeps no history, so subscribers see only the changes made after they
     * subscribe.
     */
    val changes = PublishRelay.create<Pair<SharedPreferences, String>>()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key != null) changes.accept(sharedPreferences to key)
    }
}
