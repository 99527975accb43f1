package profile

// The name the person-id state provider and its callbacks use for ProfileIdentifier.
typealias PersonProfileId = ProfileIdentifier
