/*
 * Same shape as TimedPostItem, but style must be a person publisher.
 */
package app.feed.post

import java.util.Date

/**
 * 日付、発行元を持っているアイテムのうちHeaderの外観に関する情報を含んでいる型
 */
interface TimedPostSummary {
    val date: Date
    val style: FeedItem.Publisher.PersonPublisher
}
