/*
 * Picks an image cache by strategy type: MemoryCache for MEMORY_CACHE, otherwise a DiskCache that
 * is created once and kept in diskCache.
 */
package image.cache

import app.injection2.DiskCache
import cache.CacheStrategyType
import io.reactivex.rxjava3.functions.Function

class CacheStrategySelector : CacheStrategy, Function<Unit, Boolean?> {

  var diskCache: Any? = null

  override fun select(type: CacheStrategyType): ImageCache = when (type) {
    CacheStrategyType.MEMORY_CACHE -> MemoryCache
    else -> (diskCache as DiskCache?) ?: DiskCache().also { diskCache = it }
  }

  /**
   * Yields diskCache if it is a Boolean, true for any other non-null value, and null when it is
   * unset.
   */
  override fun apply(it: Unit): Boolean? = (diskCache as? Boolean) ?: diskCache?.let { true }
}
