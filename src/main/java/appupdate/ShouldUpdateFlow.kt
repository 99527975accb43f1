/*
 * Maps each upstream UserStatus to a Boolean that is true when its required application version is
 * ahead of the installed version name. Collecting this flow collects upstream through a private
 * mapper, which emits one result per status.
 */
package appupdate

import app.util4.getVersionName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mycard.UserStatus

/**
 * app のバージョンと UserState から、アップデートが必要かどうかの Flow を生成する
 */
class ShouldUpdateFlow(
    private val upstream: Flow<UserStatus>,
    private val dependencies: ShouldUpdateDependencies,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShouldUpdateMapper(collector, dependencies))
    }

    private class ShouldUpdateMapper(
        private val collector: FlowCollector<Boolean>,
        private val dependencies: ShouldUpdateDependencies,
    ) : FlowCollector<UserStatus> {
        override suspend fun emit(It: UserStatus) {
            val updateNecessity = It.applicationVersion
            // E.g. "2.1.5" becomes [2, 1, 5]; a trailing empty segment is dropped, and an empty
            // name yields null.
            val currentVersion = dependencies.context.getVersionName().split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.map { it.toInt() }

            val updateParts = updateNecessity.parts
            val compareResult = when {
                // Missing required parts never signal an update.
                updateParts == null -> if (currentVersion == null) 0 else -1
                currentVersion == null -> 1
                else -> {
                    // Compares pair by pair up to the shorter list: [2, 3] against [2, 1, 5] finds
                    // 2, giving true; [2, 3] against [2, 3, 1] finds nothing, so the sizes give −1
                    // and false.
                    Sequence {
                        object : Iterator<Int> {
                            val updateIterator = updateParts.iterator()
                            val currentIterator = currentVersion.iterator()

                            override fun hasNext(): Boolean {
                                return updateIterator.hasNext() && currentIterator.hasNext()
                            }

                            override fun next(): Int {
                                return updateIterator.next() - currentIterator.next()
                            }
                        }
                    }
                        .find { it != 0 }
                        ?: updateParts.size - currentVersion.size
                }
            }
            val result = compareResult > 0
            collector.emit(result)
        }

    }
}
