package app.postdetail

object BooleanPredicate : mc.i_2<Any?> {
    /**
     * A null or non-Boolean input throws; a Boolean is returned unchanged.
     */
    override fun test(t: Any?): Boolean = t as Boolean
}
