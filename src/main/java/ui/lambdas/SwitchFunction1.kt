/*
 * Kind 0 returns Unit; other kinds unwrap an Option and cast its value to SkillTaggedPeople.
 */
package ui.lambdas

import app.tagging.SkillTaggedPeople
import option.Option

internal class SwitchFunction1(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        else -> (p1 as Option<*>).getOrNull() as SkillTaggedPeople
    }
}
