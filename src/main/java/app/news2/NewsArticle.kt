/*
 * Holds a news article's title and body text.
 */
package app.news2

class NewsArticle(
  val title: String,
  val body: String,
  date: String
)
