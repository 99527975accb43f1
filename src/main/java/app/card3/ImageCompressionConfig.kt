/*
 * Bundles a caller-supplied quality with fixed JPEG settings, so format, extension and MIME type
 * always agree; nested enums name capture modes and card kinds.
 */
package app.card3

import android.graphics.Bitmap

/**
 * 画像圧縮に関する設定を管理するクラス
 */
class ImageCompressionConfig(
    val quality: Int
) {
    /**
     * 圧縮フォーマット（JPEG固定）
     */
    val format = Bitmap.CompressFormat.JPEG

    /**
     * ファイル拡張子
     */
    val extension = ".jpg"

    /**
     * MIME タイプ
     */
    val mimeType = "image/jpeg"

    /**
     * 撮影種別
     */
    enum class CaptureMode {
        /**
         * Neither enum is read inside this class.
         */
        MANUAL_CAPTURE,
        SMART_CAPTURE,
        SEQUENTIAL_SCAN,
        QUICK_SCAN
    }

    /**
     * カード種別
     */
    enum class CardKind {
        PROFILE_CARD,  // プロフィールカード
        FRIEND_CARD    // 友達のカード
    }
}
