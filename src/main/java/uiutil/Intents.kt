package uiutil

import android.content.Intent

/** The Int extra under key; the intent must carry it. */
fun Intent.requireIntExtra(key: String): Int {
    require(hasExtra(key)) { "Intent has no extra $key" }
    return getIntExtra(key, 0)
}
