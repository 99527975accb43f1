/*
 * Shared holder whose sharedPreferences must be assigned before loadImage or saveImageTimestamp
 * runs.
 */
package app.image4

import android.content.SharedPreferences

object ImageLoaderPrefs {
    /**
     * SharedPreferences
     *
     * 画像URLごとのタイムスタンプの保存先
     */
    lateinit var sharedPreferences: SharedPreferences
}
