// Stand-in for Realm's RealmObjectSchema: only the per-object transform type that migrations hand over.
package io.realm;

public abstract class RealmObjectSchema {
    /** Changes one stored object during a schema transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
