/*
 * Proxy for the RealmEvent model that keeps no field values of its own and reads and writes every
 * property through a Row, using column keys held in the nested a_2 column-info object. Each
 * accessor works through the shared ProxyState. Getters call b() on its BaseRealm and then read
 * the row. Setters pick one of two write routes depending on proxyState.b. The static schema block
 * declares the same 17 properties that createColumnInfo resolves into a_2, so those lists and
 * a_2.c must change together. copyOrUpdate turns a RealmEvent into a stored row, either by
 * overwriting the row with the same id or by building a new one. createDetachedCopy goes the other
 * way and builds plain RealmEvent objects. Both thread a caller-supplied cache through nested
 * calls so each linked object is copied once.
 */
package io.realm;

import company.RealmRequirementCompany;
import event.RealmEvent;
import event.RealmEventContextInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Every accessor dereferences columnInfo and proxyState, so both must be filled by
 * realm$injectObjectContext before any getter or setter is used on an instance.
 */
@SuppressWarnings("all")
public final class x3_2 extends RealmEvent implements RealmObjectProxy {

    /**
     * Reads title from the row at titleIndex after calling b() on the BaseRealm in proxyState.e;
     * getString already returns a String, so the cast changes nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getTitle() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.titleIndex);
    }

    /**
     * title is non-nullable in the schema, so both branches reject null with
     * IllegalArgumentException. When proxyState.b is set and proxyState.f is false, the method
     * returns before the null check, so even a null value is ignored without an error in that
     * case.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setTitle(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            // This branch writes through the row's Table, addressing the cell by column key and
            // the row's object key. The other branch calls setString on the Row itself after b()
            // on the realm.
            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.c.setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Same read path as getTitle, on descriptionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getDescription() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.descriptionIndex);
    }

    /**
     * Follows the setTitle pattern. The early return on a false proxyState.f comes before the null
     * check, and only then is null rejected.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setDescription(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().G(columnInfo.descriptionIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            this.proxyState.c.setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Same read path as getTitle, on eightEventUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getEightEventUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.eightEventUrlIndex);
    }

    /**
     * Non-nullable string setter with the same two write routes as setTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setEightEventUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
            }
            row.getTable().G(columnInfo.eightEventUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
            }
            this.proxyState.c.setString(columnInfo.eightEventUrlIndex, value);
        }
    }

    /**
     * Same read path as getTitle, on urlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.urlIndex);
    }

    /**
     * Non-nullable string setter with the same two write routes as setTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(columnInfo.urlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            this.proxyState.c.setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Same read path as getTitle, on viewingUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getViewingUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.viewingUrlIndex);
    }

    /**
     * Non-nullable string setter with the same two write routes as setTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setViewingUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
            }
            row.getTable().G(columnInfo.viewingUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
            }
            this.proxyState.c.setString(columnInfo.viewingUrlIndex, value);
        }
    }

    /**
     * Same read path as getTitle, on imageUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getImageUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.imageUrlIndex);
    }

    /**
     * Non-nullable string setter with the same two write routes as setTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setImageUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().G(columnInfo.imageUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            this.proxyState.c.setString(columnInfo.imageUrlIndex, value);
        }
    }

    /**
     * Dates are read with getDate. startAt is declared non-nullable in the schema, which matches
     * the null rejection in setStartAt.
     */
    @Override
    @SuppressWarnings("cast")
    public final Date getStartAt() {
        proxyState.e.b();
        return (java.util.Date) proxyState.c.getDate(columnInfo.startAtIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final void setStartAt(Date value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            // The Table route for dates goes through C, where the string setters use G and the
            // boolean setters use B.
            row.getTable().C(columnInfo.startAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            this.proxyState.c.setDate(columnInfo.startAtIndex, value);
        }
    }

    /**
     * Same date read path as getStartAt, on endAtIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final Date getEndAt() {
        proxyState.e.b();
        return (java.util.Date) proxyState.c.getDate(columnInfo.endAtIndex);
    }

    /**
     * Non-nullable date setter; null is rejected in both branches after the same early return as
     * the string setters.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setEndAt(Date value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            row.getTable().C(columnInfo.endAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            this.proxyState.c.setDate(columnInfo.endAtIndex, value);
        }
    }

    /**
     * Primitive boolean getter; no null case exists for this column.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean getHideParticipant() {
        proxyState.e.b();
        return (boolean) proxyState.c.getBoolean(columnInfo.hideParticipantIndex);
    }

    /**
     * A primitive boolean needs no null check, so this setter only chooses between Table.B by
     * object key and Row.setBoolean.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setHideParticipant(boolean value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().B(columnInfo.hideParticipantIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.proxyState.c.setBoolean(columnInfo.hideParticipantIndex, value);
        }
    }

    /**
     * Same boolean read path as getHideParticipant, on isOnAirIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean getIsOnAir() {
        proxyState.e.b();
        return (boolean) proxyState.c.getBoolean(columnInfo.isOnAirIndex);
    }

    /**
     * Boolean setter with the same two routes as setHideParticipant.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setIsOnAir(boolean value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().B(columnInfo.isOnAirIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.proxyState.c.setBoolean(columnInfo.isOnAirIndex, value);
        }
    }

    /**
     * privacyPolicyUrl is nullable, so this getter can return null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getPrivacyPolicyUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.privacyPolicyUrlIndex);
    }

    /**
     * Unlike the required strings, privacyPolicyUrl accepts null. The Table route clears the cell
     * with F and the Row route calls setNull, and each returns before the string write. This
     * matches the schema, where this field's last builder flag is false.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setPrivacyPolicyUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.privacyPolicyUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.privacyPolicyUrlIndex);
                return;
            }
            this.proxyState.c.setString(columnInfo.privacyPolicyUrlIndex, value);
        }
    }

    /**
     * Nullable string getter; can return null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getPrivacyPolicyText() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.privacyPolicyTextIndex);
    }

    /**
     * Nullable string setter, handled the same way as setPrivacyPolicyUrl: null clears the cell
     * instead of throwing.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setPrivacyPolicyText(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.privacyPolicyTextIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.privacyPolicyTextIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.privacyPolicyTextIndex);
                return;
            }
            this.proxyState.c.setString(columnInfo.privacyPolicyTextIndex, value);
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it passes the linked object key to d
     * on the realm, asking for a RealmEventContextInfo with an empty string list.
     */
    @Override
    public final RealmEventContextInfo getContextInfo() {
        proxyState.e.b();
        if (proxyState.c.isNullLink(columnInfo.contextInfoIndex)) {
            return null;
        }
        return (RealmEventContextInfo) proxyState.e.d(RealmEventContextInfo.class, proxyState.c.getLink(columnInfo.contextInfoIndex), Collections.<String>emptyList());
    }

    /**
     * Link setter. The stored link holds only the target's object key, which is read from the
     * target's own ProxyState, so the target must be a RealmObjectProxy by the time the key is
     * read.
     */
    @Override
    public final void setContextInfo(RealmEventContextInfo value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // If the name "contextInfo" is in proxyState.g, this branch returns without touching
            // the link.
            if (proxyState.g.contains("contextInfo")) return;
            // In this branch a value that is not a proxy is replaced by the result of realm.s, so
            // the cast further down sees a proxy.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // only unmanaged objects need to be inserted
                value = realm.s(value);
            }
            Row row = proxyState.c;
            // Null clears the link with nullifyLink instead of writing a key.
            if (value == null) {
                row.nullifyLink(columnInfo.contextInfoIndex);
                return;
            }
            // proxyState.a(value) runs before the link is written, in both branches.
            proxyState.a(value);
            row.getTable().D(columnInfo.contextInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        } else {
            // This branch does not convert non-proxy values, so the cast on the setLink line needs
            // value to already be a RealmObjectProxy.
            baseRealm.b();
            if (value == null) {
                this.proxyState.c.nullifyLink(columnInfo.contextInfoIndex);
                return;
            }
            proxyState.a(value);
            this.proxyState.c.setLink(columnInfo.contextInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    /**
     * Same boolean read path as getHideParticipant, on isSponsoredIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean getIsSponsored() {
        proxyState.e.b();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSponsoredIndex);
    }

    /**
     * Boolean setter with the same two routes as setHideParticipant.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setIsSponsored(boolean value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().B(columnInfo.isSponsoredIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.proxyState.c.setBoolean(columnInfo.isSponsoredIndex, value);
        }
    }

    /**
     * Mirrors getContextInfo for the requirementCompany link: null for an empty link, otherwise
     * the object resolved by d on the realm.
     */
    @Override
    public final RealmRequirementCompany getRequirementCompany() {
        proxyState.e.b();
        if (proxyState.c.isNullLink(columnInfo.requirementCompanyIndex)) {
            return null;
        }
        return (RealmRequirementCompany) proxyState.e.d(RealmRequirementCompany.class, proxyState.c.getLink(columnInfo.requirementCompanyIndex), Collections.<String>emptyList());
    }

    /**
     * Mirrors setContextInfo. The name checked against proxyState.g is "requirementCompany", and
     * the linked object's key is written through D or setLink.
     */
    @Override
    public final void setRequirementCompany(RealmRequirementCompany value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("requirementCompany")) return;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // only unmanaged objects need to be inserted
                value = realm.s(value);
            }
            Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.requirementCompanyIndex);
                return;
            }
            proxyState.a(value);
            row.getTable().D(columnInfo.requirementCompanyIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        } else {
            baseRealm.b();
            if (value == null) {
                this.proxyState.c.nullifyLink(columnInfo.requirementCompanyIndex);
                return;
            }
            proxyState.a(value);
            this.proxyState.c.setLink(columnInfo.requirementCompanyIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    /**
     * Nullable string getter; can return null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String getApplicationUrl() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.applicationUrlIndex);
    }

    /**
     * Nullable string setter like setPrivacyPolicyUrl: null clears the cell with F or setNull.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setApplicationUrl(String value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.applicationUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.applicationUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.applicationUrlIndex);
                return;
            }
            this.proxyState.c.setString(columnInfo.applicationUrlIndex, value);
        }
    }

    /**
     * Built once when the class loads and shared by every instance. It lists the properties and
     * types that createColumnInfo later looks up by name.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;

    static {
        // The 17 matches the number of properties added below: 15 through b and 2 through a. The
        // second count is passed as 0.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEvent", 17, 0);
        // id is the only property whose first boolean is true, and setId refuses changes with a
        // primary-key message. The last boolean is false only for privacyPolicyUrl,
        // privacyPolicyText and applicationUrl, which are the three string fields whose setters
        // accept null.
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("description", RealmFieldType.STRING, false, false, true);
        builder.b("eightEventUrl", RealmFieldType.STRING, false, false, true);
        builder.b("url", RealmFieldType.STRING, false, false, true);
        builder.b("viewingUrl", RealmFieldType.STRING, false, false, true);
        builder.b("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.b("startAt", RealmFieldType.DATE, false, false, true);
        builder.b("endAt", RealmFieldType.DATE, false, false, true);
        builder.b("hideParticipant", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isOnAir", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("privacyPolicyUrl", RealmFieldType.STRING, false, false, false);
        builder.b("privacyPolicyText", RealmFieldType.STRING, false, false, false);
        // Link properties are added with a, which takes the target class name instead of the three
        // booleans.
        builder.a("contextInfo", RealmFieldType.OBJECT, "RealmEventContextInfo");
        builder.b("isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("requirementCompany", RealmFieldType.OBJECT, "RealmRequirementCompany");
        builder.b("applicationUrl", RealmFieldType.STRING, false, false, false);
        // c() on the builder produces the OsObjectSchemaInfo stored in expectedSchemaInfo.
        expectedSchemaInfo = builder.c();
    }

    /**
     * Column keys for RealmEvent, taken from the object context in realm$injectObjectContext;
     * every accessor reads its column key from here.
     */
    public x3_2.a_2 columnInfo;
    /**
     * Shared per-instance state. It holds the realm (e), the row (c) and the values f and g read
     * by the setters.
     */
    public ProxyState<RealmEvent> proxyState;

    public x3_2() {
        proxyState.b();
    }

    /**
     * Runs its body at most once, because a non-null proxyState means the context was already
     * taken. Callers must fill the context returned by BaseRealm.u.get() first, as copyOrUpdate
     * does with objectContext.b just before constructing a proxy.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // The context's column info must be an x3_2.a_2, or this cast throws ClassCastException.
        this.columnInfo = (x3_2.a_2) context.c;
        this.proxyState = new ProxyState<RealmEvent>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the id column as a long; no null case exists because the field is primitive.
     */
    @Override
    @SuppressWarnings("cast")
    public final long getId() {
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.idIndex);
    }

    /**
     * The id can never be changed through a proxy. When proxyState.b is set the new value is
     * ignored. Otherwise the method always throws the exception returned by a_2.c with the
     * primary-key message.
     */
    @Override
    @SuppressWarnings("cast")
    public final void setId(long value) {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        if (proxyState.b) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Exposes this proxy's state so other code can reach its row. For example, setContextInfo and
     * setRequirementCompany read a linked object's key through this method.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds a mutable a_2 sized for 17 columns and fills each index by looking up the property
     * name in the "RealmEvent" schema. A new property needs a field in a_2, a line here, a line in
     * the schema block and a copy line in a_2.c.
     */
    public static x3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        x3_2.a_2 columnInfo = new x3_2.a_2(17, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEvent");
        columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.descriptionIndex = columnInfo.b("description", "description", objectSchemaInfo);
        columnInfo.eightEventUrlIndex = columnInfo.b("eightEventUrl", "eightEventUrl", objectSchemaInfo);
        columnInfo.urlIndex = columnInfo.b("url", "url", objectSchemaInfo);
        columnInfo.viewingUrlIndex = columnInfo.b("viewingUrl", "viewingUrl", objectSchemaInfo);
        columnInfo.imageUrlIndex = columnInfo.b("imageUrl", "imageUrl", objectSchemaInfo);
        columnInfo.startAtIndex = columnInfo.b("startAt", "startAt", objectSchemaInfo);
        columnInfo.endAtIndex = columnInfo.b("endAt", "endAt", objectSchemaInfo);
        columnInfo.hideParticipantIndex = columnInfo.b("hideParticipant", "hideParticipant", objectSchemaInfo);
        columnInfo.isOnAirIndex = columnInfo.b("isOnAir", "isOnAir", objectSchemaInfo);
        columnInfo.privacyPolicyUrlIndex = columnInfo.b("privacyPolicyUrl", "privacyPolicyUrl", objectSchemaInfo);
        columnInfo.privacyPolicyTextIndex = columnInfo.b("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
        columnInfo.contextInfoIndex = columnInfo.b("contextInfo", "contextInfo", objectSchemaInfo);
        columnInfo.isSponsoredIndex = columnInfo.b("isSponsored", "isSponsored", objectSchemaInfo);
        columnInfo.requirementCompanyIndex = columnInfo.b("requirementCompany", "requirementCompany", objectSchemaInfo);
        columnInfo.applicationUrlIndex = columnInfo.b("applicationUrl", "applicationUrl", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Hashes the stored identity of the object, not its field values: realm path, table name and
     * object key. For example, with a null path and a null table name the result is 31*(31*17+0)+0
     * = 16337 plus the folded key, so key 5 gives 16342.
     */
    @Override
    @SuppressWarnings("cast")
    public final int hashCode() {
        ProxyState<RealmEvent> proxyState = this.proxyState;
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor-ing its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.k5 returns false for this proxy. Linked objects
     * appear only as their class name or "null", so printing never descends into the links.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // The output is one "{name:value}" group per property, separated by commas, inside
        // "RealmEvent = proxy[...]".
        StringBuilder stringBuilder = new StringBuilder("RealmEvent = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eightEventUrl:");
        stringBuilder.append(getEightEventUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewingUrl:");
        stringBuilder.append(getViewingUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAt:");
        stringBuilder.append(getStartAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(getEndAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideParticipant:");
        stringBuilder.append(getHideParticipant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnAir:");
        stringBuilder.append(getIsOnAir());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyUrl:");
        // A null value is printed as the text "null". When the value is not null, the getter is
        // called twice and the row is read twice.
        stringBuilder.append(getPrivacyPolicyUrl() != null ? getPrivacyPolicyUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyText:");
        stringBuilder.append(getPrivacyPolicyText() != null ? getPrivacyPolicyText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contextInfo:");
        stringBuilder.append(getContextInfo() != null ? "RealmEventContextInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSponsored:");
        stringBuilder.append(getIsSponsored());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementCompany:");
        stringBuilder.append(getRequirementCompany() != null ? "RealmRequirementCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationUrl:");
        // The last value and the closing text "}]" are passed to c_2.a, and its returned string is
        // the result.
        return androidx.camera.camera2.internal.c_2.a(stringBuilder, getApplicationUrl() != null ? getApplicationUrl() : "null", "}]");
    }

    /**
     * Two proxies are equal only when all of these match: the exact class, the realm path, the j()
     * value, the version ID, the table name and the object key. Because of the getClass check, a
     * plain RealmEvent is never equal to a proxy even if every field matches.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (x3_2.class != o.getClass()) return false;
        x3_2 aRealmEvent = (x3_2) o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aRealmEvent.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Null-safe comparison: two null paths count as equal, and one null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Proxies from realms on different version IDs compare unequal even when they point at the
        // same row.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = aRealmEvent.proxyState.c.getTable().p();
        // Table names are compared null-safely, the same way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.c.getObjectKey() != aRealmEvent.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Returns a stored RealmEvent for object. Depending on the checks below, it returns object
     * itself, returns a cached copy, overwrites the row that has the same id, or builds a new row.
     * The cache maps each source object to its stored counterpart and is shared with the nested
     * copies of the two links.
     */
    public static RealmEvent copyOrUpdate(Realm realm, x3_2.a_2 columnInfo, RealmEvent object, boolean update, HashMap cache, Set flags) {
        // A proxy that passes the j5 check and has a realm is checked first. A realm with a
        // different e throws the thread error. A realm with the same path returns object
        // unchanged. A proxy from another path falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // An object already copied earlier in this call tree is returned from the cache, so shared
        // or repeated objects get one copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmEvent) cachedRealmObject;
        }

        boolean canBeUpdated;
        x3_2 realmObject;
        // With update set, the code looks for a row whose id equals object.getId(). A result of -1
        // from nativeFindFirstInt means no such row. In that case canBeUpdated becomes false and a
        // new row is built, but update stays true for the nested link copies.
        if (update) {
            Table table = realm.v.e(RealmEvent.class);
            long pkColumnIndex = columnInfo.idIndex;
            long primaryKey = object.getId();
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, primaryKey);
            if (rowIndex != -1L) {
                try {
                    // This fills the object context for the proxy constructed on the next line,
                    // which wraps the existing row. The finally block calls a() on the context
                    // even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new x3_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canBeUpdated = update;
            } else {
                canBeUpdated = false;
                realmObject = null;
            }
        } else {
            canBeUpdated = update;
            realmObject = null;
        }

        RealmEvent result;
        // Overwrite route: every field, links included, goes into the builder, and builder.q()
        // writes them. The returned proxy is the one created for the found row and cached above.
        if (canBeUpdated) {
            // Overwrite the existing row that has the same primary key
            Table table = realm.v.e(RealmEvent.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.d(columnInfo.idIndex, object.getId());
            builder.j(columnInfo.titleIndex, object.getTitle());
            builder.j(columnInfo.descriptionIndex, object.getDescription());
            builder.j(columnInfo.eightEventUrlIndex, object.getEightEventUrl());
            builder.j(columnInfo.urlIndex, object.getUrl());
            builder.j(columnInfo.viewingUrlIndex, object.getViewingUrl());
            builder.j(columnInfo.imageUrlIndex, object.getImageUrl());
            builder.b(columnInfo.startAtIndex, object.getStartAt());
            builder.b(columnInfo.endAtIndex, object.getEndAt());
            builder.a(columnInfo.hideParticipantIndex, object.getHideParticipant());
            builder.a(columnInfo.isOnAirIndex, object.getIsOnAir());
            builder.j(columnInfo.privacyPolicyUrlIndex, object.getPrivacyPolicyUrl());
            builder.j(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());

            RealmEventContextInfo contextInfoObj = object.getContextInfo();
            if (contextInfoObj == null) {
                // A null link is passed to the builder through f instead of h.
                builder.f(columnInfo.contextInfoIndex);
            } else {
                RealmEventContextInfo cachedContextInfo = (RealmEventContextInfo) cache.get(contextInfoObj);
                if (cachedContextInfo != null) {
                    builder.h(columnInfo.contextInfoIndex, cachedContextInfo);
                } else {
                    // An uncached linked object is copied with update forced to true, regardless
                    // of what the caller passed.
                    builder.h(columnInfo.contextInfoIndex, v3_2.copyOrUpdate(realm, (v3_2.a_2) realm.v.b(RealmEventContextInfo.class), contextInfoObj, true, cache, flags));
                }
            }
            builder.a(columnInfo.isSponsoredIndex, object.getIsSponsored());

            RealmRequirementCompany requirementCompanyObj = object.getRequirementCompany();
            if (requirementCompanyObj == null) {
                builder.f(columnInfo.requirementCompanyIndex);
            } else {
                RealmRequirementCompany cachedCompany = (RealmRequirementCompany) cache.get(requirementCompanyObj);
                if (cachedCompany != null) {
                    builder.h(columnInfo.requirementCompanyIndex, cachedCompany);
                } else {
                    // Same handling as contextInfo: an uncached company is copied with update
                    // forced to true.
                    builder.h(columnInfo.requirementCompanyIndex, t3_2.copyOrUpdate(realm, (t3_2.a_2) realm.v.b(RealmRequirementCompany.class), requirementCompanyObj, true, cache, flags));
                }
            }
            builder.j(columnInfo.applicationUrlIndex, object.getApplicationUrl());

            builder.q();
            result = realmObject;
        } else {
            // Insert route. The cache is checked again before any row is built.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                result = (RealmEvent) cachedCopy;
            } else {
                Table table = realm.v.e(RealmEvent.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.d(columnInfo.idIndex, object.getId());
                builder.j(columnInfo.titleIndex, object.getTitle());
                builder.j(columnInfo.descriptionIndex, object.getDescription());
                builder.j(columnInfo.eightEventUrlIndex, object.getEightEventUrl());
                builder.j(columnInfo.urlIndex, object.getUrl());
                builder.j(columnInfo.viewingUrlIndex, object.getViewingUrl());
                builder.j(columnInfo.imageUrlIndex, object.getImageUrl());
                builder.b(columnInfo.startAtIndex, object.getStartAt());
                builder.b(columnInfo.endAtIndex, object.getEndAt());
                builder.a(columnInfo.hideParticipantIndex, object.getHideParticipant());
                builder.a(columnInfo.isOnAirIndex, object.getIsOnAir());
                builder.j(columnInfo.privacyPolicyUrlIndex, object.getPrivacyPolicyUrl());
                builder.j(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
                builder.a(columnInfo.isSponsoredIndex, object.getIsSponsored());
                builder.j(columnInfo.applicationUrlIndex, object.getApplicationUrl());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                // As in the update route, the context is filled before the proxy is constructed
                // and reset with a() right after.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                newObjectContext.b(realm, row, realm.v.b(RealmEvent.class), false, Collections.<String> emptyList());
                x3_2 realmObjectCopy = new x3_2();
                result = realmObjectCopy;
                newObjectContext.a();
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects
                RealmEventContextInfo contextInfoObj = object.getContextInfo();
                if (contextInfoObj == null) {
                    // Links are written through the new proxy's own setters, which store the
                    // linked objects' keys in the new row.
                    realmObjectCopy.setContextInfo(null);
                } else {
                    RealmEventContextInfo cachedContextInfo = (RealmEventContextInfo) cache.get(contextInfoObj);
                    if (cachedContextInfo != null) {
                        realmObjectCopy.setContextInfo(cachedContextInfo);
                    } else {
                        // The caller's update flag is passed on here. After a failed id lookup
                        // this flag is still true, so the linked object may overwrite a row of its
                        // own.
                        realmObjectCopy.setContextInfo(v3_2.copyOrUpdate(realm, (v3_2.a_2) realm.v.b(RealmEventContextInfo.class), contextInfoObj, update, cache, flags));
                    }
                }

                RealmRequirementCompany requirementCompanyObj = object.getRequirementCompany();
                if (requirementCompanyObj == null) {
                    realmObjectCopy.setRequirementCompany(null);
                } else {
                    RealmRequirementCompany cachedCompany = (RealmRequirementCompany) cache.get(requirementCompanyObj);
                    if (cachedCompany != null) {
                        realmObjectCopy.setRequirementCompany(cachedCompany);
                    } else {
                        // Same rule as contextInfo: the caller's update flag is passed to the
                        // company copy.
                        realmObjectCopy.setRequirementCompany(t3_2.copyOrUpdate(realm, (t3_2.a_2) realm.v.b(RealmRequirementCompany.class), requirementCompanyObj, update, cache, flags));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a plain RealmEvent from a stored one. It copies every field through the setters and
     * recurses into both links at currentDepth + 1. A null input returns null. The cache maps each
     * source object to a CacheData holding its copy and the lowest depth at which that copy was
     * filled.
     */
    public static RealmEvent createDetachedCopy(RealmEvent realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RealmEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmEvent();
            // The copy is cached before its fields are filled, so a link cycle that leads back
            // here finds it instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmEvent) cachedObject.object;
            }
            // Example: an object first reached at depth 2 is cached with minDepth 2. Reached again
            // at depth 3, the cached copy is returned untouched. Reached at depth 1, the copy is
            // refilled and minDepth becomes 1.
            unmanagedObject = (RealmEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // unmanagedObject is a new RealmEvent, so these calls use RealmEvent's setters, not this
        // proxy's overrides.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setEightEventUrl(realmObject.getEightEventUrl());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setViewingUrl(realmObject.getViewingUrl());
        unmanagedObject.setImageUrl(realmObject.getImageUrl());
        unmanagedObject.setStartAt(realmObject.getStartAt());
        unmanagedObject.setEndAt(realmObject.getEndAt());
        unmanagedObject.setHideParticipant(realmObject.getHideParticipant());
        unmanagedObject.setIsOnAir(realmObject.getIsOnAir());
        unmanagedObject.setPrivacyPolicyUrl(realmObject.getPrivacyPolicyUrl());
        unmanagedObject.setPrivacyPolicyText(realmObject.getPrivacyPolicyText());

        // The context info is copied one level deeper, sharing the same cache.
        unmanagedObject.setContextInfo(
                v3_2.createDetachedCopy(realmObject.getContextInfo(), currentDepth + 1, cache));

        unmanagedObject.setIsSponsored(realmObject.getIsSponsored());

        // The company is copied one level deeper, sharing the same cache.
        unmanagedObject.setRequirementCompany(
                t3_2.createDetachedCopy(realmObject.getRequirementCompany(), currentDepth + 1, cache));

        unmanagedObject.setApplicationUrl(realmObject.getApplicationUrl());
        return unmanagedObject;
    }

    /**
     * Holds one long column key per RealmEvent property. createColumnInfo fills it, and every
     * accessor reads its key from here.
     */
    @SuppressWarnings("cast")
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long eightEventUrlIndex;
        public long urlIndex;
        public long viewingUrlIndex;
        public long imageUrlIndex;
        public long startAtIndex;
        public long endAtIndex;
        public long hideParticipantIndex;
        public long isOnAirIndex;
        public long privacyPolicyUrlIndex;
        public long privacyPolicyTextIndex;
        public long contextInfoIndex;
        public long isSponsoredIndex;
        public long requirementCompanyIndex;
        public long applicationUrlIndex;

        /**
         * createColumnInfo passes a capacity of 17 and true for mutable.
         */
        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all 17 column keys from src to dst. Both arguments must be x3_2.a_2, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final x3_2.a_2 src = (x3_2.a_2) rawSrc;
            final x3_2.a_2 dst = (x3_2.a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.eightEventUrlIndex = src.eightEventUrlIndex;
            dst.urlIndex = src.urlIndex;
            dst.viewingUrlIndex = src.viewingUrlIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.startAtIndex = src.startAtIndex;
            dst.endAtIndex = src.endAtIndex;
            dst.hideParticipantIndex = src.hideParticipantIndex;
            dst.isOnAirIndex = src.isOnAirIndex;
            dst.privacyPolicyUrlIndex = src.privacyPolicyUrlIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.contextInfoIndex = src.contextInfoIndex;
            dst.isSponsoredIndex = src.isSponsoredIndex;
            dst.requirementCompanyIndex = src.requirementCompanyIndex;
            dst.applicationUrlIndex = src.applicationUrlIndex;
        }
    }
}
