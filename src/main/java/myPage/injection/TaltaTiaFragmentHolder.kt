package myPage.injection

import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment

/**
 * Fragmentインスタンスを保持する
 */
class TaltaTiaFragmentHolder internal constructor(val fragment: DraggableTaltaTiaFragment)
