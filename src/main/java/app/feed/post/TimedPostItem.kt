/*
 * Requires a date and a company publisher as the header style.
 */
package app.feed.post

import java.util.Date

/**
 * 日付、発行元を持っているアイテムのうちHeaderの外観に関する情報を含んでいる型
 */
interface TimedPostItem {
    val date: Date
    val style: FeedItem.Publisher.CompanyPublisher
}
