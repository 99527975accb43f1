package net.dorviria.datasource.realm.entity

/** The person-sharing row (RealmCompanyNetworkShareState), which SyncMarker holds. */
typealias PersonSharingEntity = SyncMarker
