/*
 * Calls createViewState with the name, the mail address, the company name, an OCR-finished flag of
 * true and a null last argument. The first call has a blank company and a mail address with
 * nothing after the @, and each bad field gets its own Incorrect message resource. The second call
 * fills all three fields correctly and enables the next button.
 */
package app.uploadcard.ocrresult

import android.app.Application
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OCR result screen checks the recognised fields once OCR has finished. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OcrResultViewStateTest {

    @Test
    fun finishedOcrWithBlankCompanyAndBadMailKeepsNextDisabled() {
        val state = createViewState("Taro", "taro@", "", true, null)

        assertEquals(ValidationProperty.Valid, state.userNameValidationProperty)
        assertEquals(
            ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_name_error),
            state.companyNameValidationProperty,
        )
        assertEquals(
            ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_email_error_format),
            state.mailAddressValidationProperty,
        )
        assertFalse(state.enabledNextButton)

        val valid = createViewState("Taro", "taro@example.com", "Example Inc.", true, null)
        assertTrue(valid.enabledNextButton)
    }
}
