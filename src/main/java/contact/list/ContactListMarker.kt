/*
 * Declares an empty marker class with no members or behavior.
 */
package contact.list

class ContactListMarker
