package welrovio

import ralrinex.RalriNex
import zalnemex.Template

/**
 * Implements Function1 so it can be passed wherever a Template-to-RalriNex function is expected.
 */
class RalriNexMapper : Function1<Template, RalriNex> {
    override fun invoke(template: Template): RalriNex {
        return template.toDomain()
    }
}
