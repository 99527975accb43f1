package app.onair.report

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.onAir.OnAirEventId
import option.Option
import java.util.Date

/**
 * イベント情報
 *
 * @property id イベントID
 * @property title イベントのタイトル
 * @property description イベントの説明文
 * @property eightEventUrl このイベント専用のページのURL
 * @property url 外部リンクのURL
 * @property viewingUrl 視聴用のURL
 * @property imageUrl 画像のURL
 * @property startAt 開始日時
 * @property endAt 終了日時
 * @property hideParticipant 参加者を非表示にするかどうか
 * @property isOnAir 放送中フラグ
 * @property privacyPolicyUrl イベントのプライバシーポリシーURL
 * @property privacyPolicyText イベントのプライバシーポリシー文
 * @property contextInfo イベントのコンテキスト情報
 * @property isSponsored スポンサーフラグ
 * @property requirementCompany イベントを開催した会社
 * @property applicationUrl 申し込みを受け付けるURL
 */
@StabilityInferred(parameters = 0)
data class Event(
    val id: OnAirEventId,
    val title: String,
    val description: String,
    val eightEventUrl: String,
    val url: String,
    val viewingUrl: String,
    val imageUrl: String,
    val startAt: Date,
    val endAt: Date,
    val hideParticipant: Boolean,
    val isOnAir: Boolean,
    val privacyPolicyUrl: Option<String>,
    val privacyPolicyText: Option<String>,
    val contextInfo: EventContextInfo,
    val isSponsored: Boolean,
    val requirementCompany: RequirementCompany?,
    val applicationUrl: String?,
)
