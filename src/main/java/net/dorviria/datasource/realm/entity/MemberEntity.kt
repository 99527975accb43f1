/*
 * Stores one member row keyed by user_id, with two integer codes, a Long join time, and optional
 * PersonProfile and Attribute links. Each column has two ways in: accessor pairs such as
 * getRouteKind for rank and getFenraBex for group, and the properties at the end, which read and
 * write the same fields. The nested enums hold the raw integers for source and membership status.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Silences the naming warning for the snake_case fields user_id and created_at, which Realm uses
 * as column names.
 */
@Suppress("PropertyName")
open class MemberEntity : RealmObject() {

  @PrimaryKey
  private var user_id: Long = 0

  private var level: Int = 0

  private var rank: Int = 0

  private var created_at: Long = 0L

  private var group: PersonProfile? = null

  private var profile: Attribute? = null

  fun getRouteKind(): Int {
    return rank
  }

  fun setRouteKind(routeKind: Int) {
    this.rank = routeKind
  }

  fun getFenraBex(): PersonProfile? {
    return group
  }

  fun setCreatedAt(createdAt: Long) {
    this.created_at = createdAt
  }

  fun getTargetId(): Long {
    return user_id
  }

  fun getActionKind(): Int {
    return level
  }

  fun setActionKind(actionKind: Int) {
    this.level = actionKind
  }

  fun setFenraBex(fenraBex: PersonProfile?) {
    this.group = fenraBex
  }

  fun getCreatedAt(): Long {
    return created_at
  }

  fun setTargetId(targetId: Long) {
    this.user_id = targetId
  }

  fun setCompany(company: Attribute?) {
    this.profile = company
  }

  fun getCompany(): Attribute? {
    return profile
  }

  // The names the chat code uses for the columns above.
  var userId: Long get() = user_id; set(value) { user_id = value }
  var joinedAt: Long get() = created_at; set(value) { created_at = value }
  var person: PersonProfile? get() = group; set(value) { group = value }
  var scout: Attribute? get() = profile; set(value) { profile = value }

  /**
   * 流入経路
   */
  enum class SourceType(private val rawValue: Int) {
    /**
     * Unknown経路
     */
    UNKNOWN(-1),
    ME(0),
    USER(1),
    /**
     * スカウト
     */
    SCOUT(2);

    fun getRawValue(): Int {
      return rawValue
    }

    companion object
  }

  /**
   * Raw values jump from 2 to 99, so RESIGNED.ordinal is 3 while getRawValue() returns 99; store
   * the raw value, not the ordinal.
   */
  enum class MembershipStatus(private val rawValue: Int) {
    BEFORE_JOIN(0),
    ACTIVE(1),
    LEFT(2),
    RESIGNED(99);

    fun getRawValue(): Int {
      return rawValue
    }

    companion object
  }
}
