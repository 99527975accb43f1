/*
 * Passes only preference pairs whose second element is the user status key string.
 */
package user.preferences

import io.reactivex.rxjava3.functions.Predicate

object UserStatusKeyFilter : Predicate<Pair<*, *>> {
            override fun test(it: Pair<*, *>): Boolean {
                return it.second == "SHARED_KEY_USER_STATUS"
            }
        }
