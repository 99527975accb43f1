/*
 * Emits getter's value first, then again after each change event whose key equals key.
 */
package app.preferences

import io.reactivex.rxjava3.core.Observable
import json.toStore

/**
 * SharedPreferenceの変更を購読し、getterで取得した値を流す（購読直後にも現在の値を流す）
 * @param key 監視するキー
 * @param getter 流す値を取得する
 */
internal fun AppPreferences.observePreference(key: String, getter: () -> Any?): Observable<Any?> {
    // startWithItem receives getter's value when this function is called, not when a subscriber
    // subscribes.
    return sharedPreferences
        .toStore()
        .filter { it.second == key }
        .map { getter() }
        .startWithItem(getter.invoke())
}
