/*
 * Declares an empty class with no members in this package.
 */
package app.feed.parser

class PostRelatedHolder();
