/*
 * Closed set of profile lookup keys, so a when over it can be exhaustive.
 */
package profile

sealed class ProfileIdentifier {
    class ById(val identifier: String) : ProfileIdentifier()

    class ByUrl(val identifier: String) : ProfileIdentifier()

    class ByName(val identifier: String) : ProfileIdentifier()

    /**
     * None of the cases override equals, so instances compare by identity.
     */
    class Absent : ProfileIdentifier()
}
