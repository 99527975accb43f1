/*
 * Fixes the state source's value type to CompanyStatus snapshots.
 */
package app.company4

import observable.store.StateSource

interface CompanyStatusSource : StateSource<CompanyStatus>
