/*
 * State source of legacy OCR results that also reports whether it is empty.
 */
package onboarding.profilecard

import app.ocr.LegacyOCRResult
import observable.store.StateSource

interface ProfileDataList : StateSource<LegacyOCRResult> {
    val isEmpty: Boolean
}
