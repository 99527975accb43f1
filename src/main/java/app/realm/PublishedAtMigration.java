package app.realm;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.util.Date;

public final class PublishedAtMigration implements RealmObjectSchema.b {
    // Stores the publishedAt value as a Date in tempDate.
    @Override // io.realm.RealmObjectSchema.b
    public void b(DynamicRealmObject dynamicRealmObject) {
        // Date(long) reads the number as milliseconds since the epoch, so 1000 gives one second
        // after it.
        dynamicRealmObject.p5("tempDate", new Date(dynamicRealmObject.n5("publishedAt")));
    }
}
