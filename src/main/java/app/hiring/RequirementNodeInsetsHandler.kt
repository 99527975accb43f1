/*
 * Serves two unrelated roles. As the BiFunction for zipPair it returns the requirement node
 * unchanged. As a window insets listener it lets the view apply the insets, then returns the
 * insets it received and ignores what that call returns.
 */
package app.hiring

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.BiFunction

class RequirementNodeInsetsHandler : BiFunction<JsonNode, Unit, JsonNode>, OnApplyWindowInsetsListener {
    override fun apply(requirementNode: JsonNode, t: Unit): JsonNode {
        // t is the result of the call to `loadCompanyUseCase.singleFor()` and is not needed
        return requirementNode
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ViewCompat.onApplyWindowInsets(v, insets)
        return insets
    }
}
