/*
 * Casts its input and discards it: kind 0 expects a List, any other kind a PersonProfile or null;
 * a value of another type throws ClassCastException.
 */
package app.image2

import net.dorviria.datasource.realm.entity.PersonProfile

class DiscardingFunction(private val kind: Int) : (Any?) -> Unit
{
    override fun invoke(value: Any?)
    {
        when (kind)
        {
            0 ->
            {
                @Suppress("UNUSED_VARIABLE") val ignored = value as List<*>
            }

            else ->
            {
                @Suppress("UNUSED_VARIABLE") val ignored = value as PersonProfile?
            }
        }
    }
}
