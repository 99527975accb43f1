package injection.binders

import app.userlist.ActionHolder

/**
 * Any call, with any name including an empty one, changes nothing.
 */
class CompanyNameConsumer : ActionHolder.Action {
    // Intentionally ignores the company name.
    override fun run(companyName: String) {}
}
