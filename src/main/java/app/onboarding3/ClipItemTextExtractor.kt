/*
 * Maps a clipboard item to its text through ClipData.Item.text.
 */
package app.onboarding3

import android.content.ClipData

class ClipItemTextExtractor() : (ClipData.Item) -> CharSequence {
    override operator fun invoke(p1: ClipData.Item): CharSequence {
        return p1.text
    }
}
