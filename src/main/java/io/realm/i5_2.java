/*
 * Declares getter and setter pairs for an int index, a PersonProfile owner and a String name.
 */
package io.realm;

import net.dorviria.datasource.realm.entity.PersonProfile;

public interface i5_2 {
    void setIndex(int index);
    int getIndex();

    void setOwner(PersonProfile ownerProfile);
    PersonProfile getOwner();
    void setName(String dataSource);
    String getName();
}
