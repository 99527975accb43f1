package profile

/** The own profile under the name the my-profile store, its stream and its Realm writer import. */
typealias MyProfile2 = MyProfile
