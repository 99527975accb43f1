package app.personDetail.ralriNex

import app.dbencryption.DbEncryptionSettings
import io.reactivex.rxjava3.functions.Function
import onair2.CreatePostAction

// Two lambda bodies share this class; each reads target as its own type.
class ContextHolder(
    val target: Any?
) : Function<Pair<*, *>, Any?> {
    /**
     * a() needs a CreatePostAction target and apply() needs DbEncryptionSettings. apply ignores
     * its Pair argument.
     */
    fun a(): Any? = (target as CreatePostAction).context

    override fun apply(it: Pair<*, *>): Any? = (target as DbEncryptionSettings).changeRequestStatus
}
