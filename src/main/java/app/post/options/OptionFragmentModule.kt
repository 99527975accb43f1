/*
 * Declares an empty class with no members or behavior of its own.
 */
package app.post.options

class OptionFragmentModule
