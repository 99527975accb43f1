/*
 * Acts as one untyped function whose branch in invoke is picked by the kind tag set by the chosen
 * constructor. payload and transform are cast back to the types that branch needs, so the argument
 * must match the kind. The request branch chains the listener and cache settings after the
 * caller's transform, and the list branch lays out the stored items.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bumptech.glide.RequestBuilder
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewState
import settings.CountryListItemContent
import settings.ListItemLookup

/**
 * [kind] によって 2 種類の処理を切り替える関数オブジェクト。
 *
 * [KIND_ASPECT_CHAIN]: Glide のリクエストに [transform] を適用し、画像の縦横比を記録するリスナを付け、
 *   メモリキャッシュを使わないようにする。
 * [KIND_LAZY_SCOPE_ITEM]: LazyColumn にリストの各要素を項目として並べる。
 */
internal class ImageLoadFunction private constructor(
    private val kind: Int,
    private val payload: Any,
    private val transform: Function1<Any?, Any?>,
) : (Any?) -> Any? {

    /** Glide のリクエスト変換。[aspectRatio] にロードした画像の縦横比を反映する。 */
    constructor(transform: Function1<Any?, Any?>, aspectRatio: MutableState<Float?>) : this(KIND_ASPECT_CHAIN, aspectRatio, transform)

    /** LazyColumn の内容。[items] の各要素を項目として表示する。 */
    constructor(items: List<Any?>, transform: Function1<Any?, Any?>) : this(KIND_LAZY_SCOPE_ITEM, items, transform)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        KIND_ASPECT_CHAIN -> {
            val aspectRatio = payload as MutableState<Float?>
            // Runs the caller's transform first and returns its builder, onto which the listener
            // and cache settings are chained.
            val builder = transform.invoke(o as RequestBuilder<Drawable>) as RequestBuilder<Drawable>
            // With both disk and memory caching off, Glide fetches the URL again for every load,
            // and DrawableLoadListener updates the ratio on each load.
            builder.listener(DrawableLoadListener(aspectRatio)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        else -> {
            val scope = o as LazyListScope
            val items = payload as List<*>
            // Registers one item per list element with no keys. ListItemLookup and
            // CountryListItemContent receive the same list, and transform is passed through as the
            // per-country callback.
            scope.items(
                items.size,
                null,
                ListItemLookup(items),
                composableLambdaInstance(-1091073711, true, CountryListItemContent(items as List<SettingCountryViewState.CountryItem>, transform as (SettingCountryViewState.Country) -> Unit, items as List<SettingCountryViewState.Country>))
                    as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
    }

    private companion object {
        const val KIND_ASPECT_CHAIN = 0
        const val KIND_LAZY_SCOPE_ITEM = 1
    }
}
