package people.network.coroutine

/** The people API repository (people.PeopleNetworkRepositoryImpl), under the name these callers import. */
typealias PeopleNetworkRepository = people.PeopleNetworkRepositoryImpl
