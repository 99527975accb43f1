/*
 * Side-effect consumer that ignores its input. It records image timestamps for every combination
 * of the two faces and ten sizes, which is 20 display-card URLs, and then marks the profile card
 * as sent.
 */
package net.dorviria.common.domain.usecase.profile

import app.image4.EightImageLoader
import io.reactivex.rxjava3.functions.Consumer

/**
 * 表示用プロフィールカード画像の各URLを画像ローダーに記録し、プロフィールカード送信済みを保存する
 */
class ProfileCardImagePrefetcher(private val useCase: SendProfileCardUseCase) : Consumer<Any> {
    override fun accept(it: Any) {
        val loader = useCase.eightImageLoader
        val side = arrayOf("NO", "NL", "NM", "NS", "NT", "BM", "BS", "LL", "LM", "LS")
        val face = arrayOf("F", "B")
        for (f in face) {
            for (s in side) {
                // For example, face "B" with side "LM" gives a URL ending in
                // target=B&size=LM&nocard=1&kind=1.
                val url = String.format("eight_api:///my_card_images/display_card?target=%s&size=%s&nocard=1&kind=1", f, s)
                EightImageLoader.saveImageTimestamp(url)
            }
        }

        // This runs only after all 20 URLs are recorded; if saveImageTimestamp throws, the sent
        // flag is not set.
        useCase.personDao.setProfileCardSent(true)
    }
}
