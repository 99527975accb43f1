/*
 * Declares navigation to the hiring list and to one hiring by id.
 */
package app.companydetail

interface HiringNavigator {
    fun openHiringList()
    fun openHiringDetail(hiringId: String)
}
