/*
 * Adapts one untyped target to an Rx Consumer, a Dagger AndroidInjector and an Rx Function by
 * casting it to a different concrete type in each method. Each method works only if target, and
 * for inject also the instance, has the type its cast names; any other type throws
 * ClassCastException.
 */
package app.flag

import android.content.SharedPreferences
import app.cards2.RealmAction
import app.chat3.RenameChatRoomAction
import app.injection3.AppComponent
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.usecase.smartexchange.RevokeTokenWorker
import caldatia.RevokeTokenUseCase

class DelegatingCallback(val target: Any): Consumer<JsonNode> , AndroidInjector<Any>, Function<Pair<SharedPreferences, String>, Boolean> {
   override fun accept(jsonNode: JsonNode) {
      (target as RenameChatRoomAction).realmManager.executeTransaction(RealmAction.SaveMessages(jsonNode))
   }
   override fun inject(instance: Any) {
      (instance as RevokeTokenWorker).revokeTokenUseCase = RevokeTokenUseCase(AppComponent.exchangeRepositoryOf(target as AppComponent))
   }
   /**
    * The pair is not read. The result is the repository's current closedCreateCompanyAccountAppeal
    * value.
    */
   override fun apply(pair: Pair<SharedPreferences, String>): Boolean = (target as ApplicationFlagRepositoryImpl).closedCreateCompanyAccountAppeal
}
