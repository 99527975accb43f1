/*
 * Downloads the full stamp package list, builds a RealmStampPackage with its stamps for each JSON
 * element, and stores the result before emitting Unit. Each read of single builds a new chain from
 * a fresh API instance. Saving happens as a doOnNext side effect, so it runs before the mapping to
 * Unit. singleOrError turns a source with no items or with several items into an error.
 */
package app.stamp.repository

import app.api.ApiBuilder
import app.api.StampApi
import app.realm.LiveRealm
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.RealmStamp
import net.dorviria.datasource.realm.entity.RealmStampPackage

class StampListFetcher(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<StampApi>,
    override val dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        // Stores every received stamp package before the result is reduced to Unit.
        return apiProvider.create(apiProvider.config).getStampPackages().doOnNext(Consumer<JsonNode> { jsonNode: JsonNode ->
                val packages = ArrayList<RealmStampPackage>()
                for (node in jsonNode) {
                    val pkg = RealmStampPackage()
                    pkg.id = node["id"].asText()
                    pkg.name = node["name"].asText()
                    pkg.description = node["image_url"].asText()

                    // Set before the check so that a package without a stamps field is saved with
                    // an empty list.
                    pkg.stamps = RealmList()
                    if (node.has("stamps")) {
                        for (stamp in node["stamps"]) {
                            pkg.stamps.add(RealmStamp.fromJson(stamp))
                        }
                    }
                    packages.add(pkg)
                }
                // The transaction deletes every stored package first, so packages missing from
                // this response are removed.
                realmManager.executeTransaction(SaveStampsTransaction(packages))
            })
            .map(DiscardNodeMapper)
            .singleOrError()
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    private object DiscardNodeMapper : Function<JsonNode, Unit> {
        override fun apply(it: JsonNode): Unit {
            return Unit
        }
    }
}
