package layout.model

import layout.property.Border
import layout.property.Color

/**
 * 背景のスタイル設定を保持します。
 *
 * @property color 背景の塗りつぶし色。設定されていない場合は null です。
 * @property border ボーダーの設定。設定されていない場合は null です。
 */
internal data class Background(val color: Color?, val border: Border?)
