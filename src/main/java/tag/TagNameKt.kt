/*
 * Picks the text to show for a tag name: skill tags follow isJapaneseLocale, and the other kinds
 * return their name unchanged.
 */
package tag

import android.content.Context
import app.util4.isJapaneseLocale

internal fun TagName.resolveDisplayName(context: Context): String = when (this) {
    is TagName.MyTag -> name
    is TagName.SolroRia -> name
    is TagName.SkillTag -> if (isJapaneseLocale()) japanese else english
}
