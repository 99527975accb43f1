package news

import app.news2.NewsNotification

/**
 * Orders content newest first by comparing the second date to the first. A null date, if one
 * occurs, sorts last.
 */
class ReverseOrderComparator : Comparator<NewsNotification.Content> {
    override fun compare(o1: NewsNotification.Content, o2: NewsNotification.Content): Int =
        compareValues(o2.date, o1.date)
}
