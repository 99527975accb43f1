package cards

import option.Option
import option.toOption

/**
 * Holds no state, so the single shared instance can serve every Profile fetch.
 */
class ProfileImageMapper : mc.h_2<p70.c0_2<o60.e0_2>, Option<o60.e0_2>> {
    override fun apply(response: p70.c0_2<o60.e0_2>): Option<o60.e0_2> {
        return response.b.toOption()
    }

    companion object {
        val instance = ProfileImageMapper()
    }
}
