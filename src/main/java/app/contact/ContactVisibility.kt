/*
 * Holds five visibility flags for the exchanged, shared, company, person and unknown categories,
 * grouped under four subclasses that each provide one preset instance. The subclass type does not
 * constrain the flags, since any subclass can be built with any combination. For custom instances,
 * code that checks the type and code that checks the flags can therefore reach different answers.
 */
package app.contact

sealed class ContactVisibility(
    val exchanged: Boolean, val shared: Boolean, val company: Boolean, val person: Boolean, val unknown: Boolean
) {
    class NoneVisible(
        exchanged: Boolean, shared: Boolean, company: Boolean, person: Boolean, unknown: Boolean
    ) : ContactVisibility(exchanged, shared, company, person, unknown = unknown) {
        companion object {
            /**
             * Preset in which every flag is false.
             */
            val none = NoneVisible(
                exchanged = false,
                shared = false,
                company = false,
                person = false,
                unknown = false
            )
        }
    }

    class AllVisible(
        exchanged: Boolean,
        shared: Boolean,
        company: Boolean,
        person: Boolean,
        unknown: Boolean,
    ) : ContactVisibility(exchanged, shared, company, person, unknown = unknown) {

        companion object {
            /**
             * Preset in which every flag is true.
             */
            val all = AllVisible(
                exchanged = true,
                shared = true,
                company = true,
                person = true,
                unknown = true
            )
        }
    }

    class CompanyOnlyVisible(
        exchanged: Boolean, shared: Boolean, company: Boolean, person: Boolean, unknown: Boolean
    ) : ContactVisibility(exchanged, shared, company, person, unknown = unknown) {

        companion object {
            /**
             * Only the exchanged flag is true in this preset; company and all the others are
             * false.
             */
            val companyOnly = CompanyOnlyVisible(
                exchanged = true,
                shared = false,
                company = false,
                person = false,
                unknown = false
            )
        }
    }

    class PersonOnlyVisible(
        exchanged: Boolean, shared: Boolean, company: Boolean, person: Boolean, unknown: Boolean
    ) : ContactVisibility(exchanged, shared, company, person, unknown = unknown) {

        companion object {
            /**
             * Every flag is false, the same flags as NoneVisible.none, so these two presets differ
             * only by their subclass.
             */
            val personOnly = PersonOnlyVisible(
                exchanged = false,
                shared = false,
                company = false,
                person = false,
                unknown = false
            )
        }
    }
}
