/*
 * Supplies a NonBlankJoiner that separates its two parts with " / ".
 */
package text.format

import android.content.Context

class SlashSeparatedFormatter(context: Context) {

    val joiner = NonBlankJoiner(context, " / ")
}
