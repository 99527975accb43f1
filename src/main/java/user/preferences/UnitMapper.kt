package user.preferences

import mc.h_2

object UnitMapper : h_2<Pair<*, *>, Unit> {
            /**
             * Ignores the pair and returns Unit, keeping only that a change happened.
             */
            override fun apply(it: Pair<*, *>) {

            }
        }
