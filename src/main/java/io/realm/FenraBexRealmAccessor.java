/*
 * Declares paired realmGet$ and realmSet$ accessors for six values: two int kinds, the longs
 * createdAt and targetId, and two object links typed Attribute and PersonProfile. Implementing
 * classes supply the storage behind each pair.
 */
package io.realm;

import net.dorviria.datasource.realm.entity.Attribute;
import net.dorviria.datasource.realm.entity.PersonProfile;

public interface FenraBexRealmAccessor {
    int realmGet$actionKind();

    Attribute realmGet$company();

    long realmGet$createdAt();

    PersonProfile realmGet$fenraBex();

    int realmGet$routeKind();

    long realmGet$targetId();

    void realmSet$actionKind(int actionKind);

    void realmSet$company(Attribute attribute);

    void realmSet$createdAt(long createdAt);

    void realmSet$fenraBex(PersonProfile personProfile);

    void realmSet$routeKind(int routeKind);

    void realmSet$targetId(long targetId);
}
