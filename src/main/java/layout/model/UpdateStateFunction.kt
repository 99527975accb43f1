/*
 * Builds a form state update that returns the given form state with an Input change. The change
 * carries the model's kind, identifier and extras plus the given name and set flag; an empty
 * rawValue gives a null value instead of a wrapped string.
 */
package layout.model

import com.urbanairship.json.JsonValue
import layout.environment.LayoutState
import layout.event.StateChange

internal class UpdateStateFunction(
        val model: FormInputModel,
        val name: String,
        val isSet: Boolean,
        val rawValue: String
) : Function1<LayoutState.Form, Object> {

    override fun invoke(state: LayoutState.Form): Object {
        return state.withChange(
                StateChange.Input(
                        model.viewInfo.kind,
                        model.viewInfo.properties.identifier,
                        name,
                        isSet,
                        model.viewInfo.extras,
                        if (rawValue.length > 0) JsonValue.wrap(rawValue) else null
                )
        ) as Object
    }
}
