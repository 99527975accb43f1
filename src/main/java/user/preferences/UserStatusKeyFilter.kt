package user.preferences

import mc.i_2

object UserStatusKeyFilter : i_2<Pair<*, *>> {
            override fun test(it: Pair<*, *>): Boolean {
                // Accepts a pair only when its second element equals the user-status key.
                return it.second == "SHARED_KEY_USER_STATUS"
            }
        }
