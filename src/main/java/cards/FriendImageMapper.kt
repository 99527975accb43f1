package cards

import option.Option
import option.toOption

/**
 * Same mapping as ProfileImageMapper, kept as a separate instance for Friend fetches.
 */
class FriendImageMapper : mc.h_2<p70.c0_2<o60.e0_2>, Option<o60.e0_2>> {
    override fun apply(response: p70.c0_2<o60.e0_2>): Option<o60.e0_2> {
        return response.b.toOption()
    }

    companion object {
        val instance = FriendImageMapper()
    }
}
