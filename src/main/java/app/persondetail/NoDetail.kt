/*
 * Declares an empty class that has no state or members of its own.
 */
package app.persondetail

class NoDetail
