package app.card3

import option.Option
import observable.store.StateSource

/**
 * スキャンした名刺画像のインターフェース
 */
interface FenbeRaImagesSource : StateSource<Option<FenbeRaImages>>
