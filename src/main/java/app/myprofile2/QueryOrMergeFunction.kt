/*
 * Kind-selected two-argument function. Kind 0 queries Realm for PersonProfile rows. Kind 1 adds
 * one element to a coroutine context. Any other kind folds a Boolean that stays true once any
 * element is a CopyableThreadContextElement. The file-level suppression allows use of
 * CombinedContext, which the standard library does not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.myprofile2

import io.realm.Realm
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import net.dorviria.datasource.realm.entity.PersonProfile
import enums.UserRelation
import app.realm.RealmEntityStore

class QueryOrMergeFunction(val kind: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 ->
                return (p1 as RealmEntityStore).let {
                    (p2 as Realm).let {
                        // Returns the RealmResults of every PersonProfile whose personKindRaw
                        // equals UserRelation.ME's raw value.
                        it.where(PersonProfile::class.java)
                            .equalTo("personKindRaw", UserRelation.ME.rawValue)
                            .findAll()
                    }
                }
            1 ->
                // Adds the element to the context, keeping the continuation interceptor last
                return (p1 as CoroutineContext).let { acc ->
                    (p2 as CoroutineContext.Element).let { element ->
                        val removed = acc.minusKey(element.key)
                        // If the removed key was the only element, the result is the new element
                        // alone.
                        if (removed === EmptyCoroutineContext)
                            element
                        else {
                            val interceptor = removed[ContinuationInterceptor]
                            if (interceptor == null)
                                CombinedContext(removed, element)
                            else {
                                val left = removed.minusKey(ContinuationInterceptor)
                                // Example: acc = Job + Dispatcher with element Name gives left =
                                // Job and the result (Job, Name) + Dispatcher; acc = Dispatcher
                                // alone gives (Name, Dispatcher).
                                if (left === EmptyCoroutineContext)
                                    CombinedContext(element, interceptor)
                                else
                                    CombinedContext(CombinedContext(left, element), interceptor)
                            }
                        }
                    }
                }
            else ->
                return (p1 as Boolean).let { acc ->
                    (p2 as CoroutineContext.Element).let { elt ->
                        acc || (elt is CopyableThreadContextElement<*>)
                    }
                }
        }
    }
}
