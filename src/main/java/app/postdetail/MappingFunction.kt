/*
 * Casts the single Function1 argument and the captured source to different types per kind. Kind 0
 * resolves a skill tag name using the binder's context. Kind 1 passes a map and an entry to
 * util.containsEntry. Any other kind hands a string to a person query.
 */
package app.postdetail

import android.text.TextUtils
import app.local.tag.PersonRealmQuery
import tag.SkillTag
import tag.resolveDisplayName

// Shared function implementation; [kind] selects which branch runs.
class MappingFunction(val source: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as SkillTag.SkillTagName2).resolveDisplayName((source as PostDetailSkillPersonBinder).context)
        1 -> util.containsEntry(source as Map<Any?, Any?>, p0 as Map.Entry<Any?, Any?>)
        else -> {
            val s = p0 as String
            // Only short numeric input is forwarded
            if (TextUtils.isDigitsOnly(s) && s.length <= 4) {
                (source as PersonRealmQuery).invoke(s)
            }
            // This branch returns Unit whether or not the query ran, so the caller never gets the
            // query's result.
            Unit
        }
    }
}
