package cardflow

import ye.t_2

interface CardStreamSource {
    fun getPrimaryCardStream(): t_2
    /**
     * The element type is unchecked; callers must know what the list holds.
     */
    fun getCards(): ArrayList<*>
}
