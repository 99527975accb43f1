package net.dorviria.component.upload_card.ui.capture

import android.graphics.Canvas

/**
 * カメラのプレビュー画像上に名刺検出状態に合わせたアニメーション等を描画するためのインターフェイス
 */
interface CardOverlayRenderer {

    /**
     * 検出対象(名刺)の領域をセットする
     */
    fun updateRegion(region: DetectedCardRegion)

    /**
     * 描画状態を1フレーム分更新する
     */
    fun tick()

    /**
     * Canvasに描画する
     */
    fun draw(canvas: Canvas)
    /**
     * 描画が停止しているかどうか
     */
    fun isStopped(): Boolean
    /**
     * アニメーションを停止する
     */
    fun stop()
}
