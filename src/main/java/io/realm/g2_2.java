/*
 * Backs Task2 with a row stored under the "BrileTo" class, giving each of its 13 properties a
 * column index. The static block declares the expected schema, and createColumnInfo looks those
 * names up into an a_2. Each accessor then reads or writes its column through the Row held in
 * proxyState. realm$injectObjectContext fills columnInfo and proxyState from the context returned
 * by BaseRealm.u.get(), so accessors depend on that call having run. copyOrUpdate writes a plain
 * Task2 into a Realm and createDetachedCopy fills a plain Task2 from a stored one; both take a
 * shared cache map, so a source already in it is returned from it instead of being copied again.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import net.dorviria.datasource.realm.entity.PersonProfile;
import net.dorviria.datasource.realm.entity.Task2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Extends Task2 so it can be used wherever a Task2 is expected, while every getter and setter is
 * overridden to work on a column through proxyState.
 */
public final class g2_2 extends Task2
    implements RealmObjectProxy {


	/**
	 * Holds one column index per property of "BrileTo". Every accessor reads its column
	 * through these fields, so a new property needs a field here, a line in c and a line in
	 * createColumnInfo.
	 */
	public static final class a_2
	extends io.realm.internal.ColumnInfo {
		/**
		 * Each index starts at the long default 0 until createColumnInfo assigns it, and c copies
		 * all thirteen from one a_2 to another.
		 */
		public long idIndex;
		public long personIdIndex;
		public long frontFullNameIndex;
		public long frontCompanyNameIndex;
		public long frontEmailIndex;
		public long mobilePhoneNumberIndex;
		public long companyPhoneNumberIndex;
		public long rotationAngleIndex;
		public long imageFilePathIndex;
		/**
		 * Index of the link column; getPerson tests it with isNullLink before calling getLink, and
		 * setPerson clears it with nullifyLink.
		 */
		public long personIndex;
		public long isLinkCheckedIndex;
		public long isOCRFailedIndex;
		public long shouldInviteIndex;

		/**
		 * createColumnInfo passes 13 here, one per index field below, with mutable set to true.
		 */
		public a_2(int columnCount, boolean mutable) {
			super(columnCount, mutable);
		}

		/**
		 * Both arguments must be a_2 instances, or the casts throw ClassCastException; dst ends up
		 * with every index equal to src's.
		 */
		@Override
		public final void c(io.realm.internal.ColumnInfo src,
		                    io.realm.internal.ColumnInfo dst) {
			final a_2 srcInfo = (a_2) src;
			final a_2 dstInfo = (a_2) dst;
			dstInfo.idIndex = srcInfo.idIndex;
			dstInfo.personIdIndex = srcInfo.personIdIndex;
			dstInfo.frontFullNameIndex = srcInfo.frontFullNameIndex;
			dstInfo.frontCompanyNameIndex = srcInfo.frontCompanyNameIndex;
			dstInfo.frontEmailIndex = srcInfo.frontEmailIndex;
			dstInfo.mobilePhoneNumberIndex = srcInfo.mobilePhoneNumberIndex;
			dstInfo.companyPhoneNumberIndex = srcInfo.companyPhoneNumberIndex;
			dstInfo.rotationAngleIndex = srcInfo.rotationAngleIndex;
			dstInfo.imageFilePathIndex = srcInfo.imageFilePathIndex;
			dstInfo.personIndex = srcInfo.personIndex;
			dstInfo.isLinkCheckedIndex = srcInfo.isLinkCheckedIndex;
			dstInfo.isOCRFailedIndex = srcInfo.isOCRFailedIndex;
			dstInfo.shouldInviteIndex = srcInfo.shouldInviteIndex;
		}
	}

	/**
	 * The class name "BrileTo" and the 13 properties here must match createColumnInfo and
	 * the count passed to a_2. A column looked up there but not declared here breaks the index
	 * lookups.
	 */
	public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

	static {
		OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BrileTo", 13, 0);
		// id is the only property whose first flag is true; copyOrUpdate searches this column by
		// value when updating, and setId never writes it.
		builder.b("id",
            RealmFieldType.INTEGER, true, false, true);
		builder.b("personId",
            RealmFieldType.INTEGER, false, false, true);
		builder.b("frontFullName",
            RealmFieldType.STRING, false, false, true);
		builder.b("frontCompanyName",
            RealmFieldType.STRING, false, false, true);
		builder.b("frontEmail",
            RealmFieldType.STRING, false, false, true);
		builder.b("mobilePhoneNumber",
            RealmFieldType.STRING, false, false, true);
		builder.b("companyPhoneNumber",
            RealmFieldType.STRING, false, false, true);
		builder.b("rotationAngle",
            RealmFieldType.INTEGER, false, false, true);
		builder.b("imageFilePath",
            RealmFieldType.STRING, false, false, true);
		// person is added through a different builder method that names the target class
		// "PublicPerson" instead of taking flags; getPerson and setPerson handle it as a link.
		builder.a("person",
            RealmFieldType.OBJECT, "PublicPerson");
		builder.b("isLinkChecked",
            RealmFieldType.BOOLEAN, false, false, true);
		builder.b("isOCRFailed",
            RealmFieldType.BOOLEAN, false, false, true);
		builder.b("shouldInvite",
            RealmFieldType.BOOLEAN, false, false, true);
		// Built once when the class loads and held in a static field shared by every instance.
		expectedObjectSchemaInfo = builder.c();
	}

	/**
	 * Assigned from the context's c field in realm$injectObjectContext; every accessor reads its
	 * column index from here.
	 */
	public a_2 columnInfo;
	/**
	 * Null until realm$injectObjectContext runs; its c field is the Row that accessors read and
	 * write, and setPerson casts its e field to Realm.
	 */
	public ProxyState<Task2> proxyState;

	public g2_2() {
		proxyState.b();
	}

	/**
	 * A second call returns at once because proxyState is already set, so the context is read at
	 * most once per instance. The caller must load the context first, as copyOrUpdate does by
	 * calling b(...) before constructing g2_2 and a() afterwards.
	 */
	@Override
	public final void realm$injectObjectContext() {
		if (this.proxyState != null) {
			return;
		}
		BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.u.get();
		// The cast requires the context's c field to hold an a_2, or it throws ClassCastException.
		this.columnInfo = (a_2) context.c;
		this.proxyState = new ProxyState<>(this);
		proxyState.e = context.a;
		proxyState.c = context.b;
		proxyState.f = context.d;
		proxyState.g = context.e;
	}

	/**
	 * As in every getter here, b() is called on proxyState.e before the read, then the long at
	 * idIndex comes from the row.
	 */
	@Override
	public final long getId() {
		this.proxyState.e.b();
		return this.proxyState.c.getLong(this.columnInfo.idIndex);
	}

	/**
	 * Never writes the column: with proxyState.b true the call has no effect, otherwise it throws
	 * the exception built from the primary-key message, so within this class id reaches the row
	 * only through the builder in copyOrUpdate.
	 */
	@Override
	public final void setId(long identifier) {
		if (this.proxyState.b) {
			return;
		} else {
			throw androidx.compose.foundation.layout.a_2.c(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
		}
	}

	/**
	 * personId is a plain integer column kept apart from the person link; setting one leaves the
	 * other unchanged.
	 */
	@Override
	public final long getPersonId() {
		this.proxyState.e.b();
		return this.proxyState.c.getLong(this.columnInfo.personIdIndex);
	}

	/**
	 * Setters follow two paths: with proxyState.b false the value goes straight into the row after
	 * b(); with it true the write happens only when proxyState.f is set, through the row's table
	 * keyed by the object key, and is otherwise dropped without error.
	 */
	@Override
	public final void setPersonId(long person_id) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			this.proxyState.c.setLong(this.columnInfo.personIdIndex, person_id);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			row.getTable().E(this.columnInfo.personIdIndex, row.getObjectKey(), person_id);
		}
	}

	@Override
	public final String getFrontFullName() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.frontFullNameIndex);
	}

	/**
	 * Null is rejected with IllegalArgumentException in both branches, so a null string never
	 * reaches the column; in the first branch the check comes after b(), so that call still runs
	 * on a null argument.
	 */
	@Override
	public final void setFrontFullName(String front_full_name) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (front_full_name == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontFullName' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.frontFullNameIndex, front_full_name);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (front_full_name == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontFullName' to null.");
			}
			row.getTable().G(this.columnInfo.frontFullNameIndex, row.getObjectKey(), front_full_name);
		}
	}

	@Override
	public final String getFrontCompanyName() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.frontCompanyNameIndex);
	}

	/**
	 * Same two-branch shape as setFrontFullName; for table writes this class uses G for string
	 * columns, E for integer ones and B for boolean ones.
	 */
	@Override
	public final void setFrontCompanyName(String front_company_name) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (front_company_name == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontCompanyName' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.frontCompanyNameIndex, front_company_name);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (front_company_name == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontCompanyName' to null.");
			}
			row.getTable().G(this.columnInfo.frontCompanyNameIndex, row.getObjectKey(), front_company_name);
		}
	}

	@Override
	public final String getFrontEmail() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.frontEmailIndex);
	}

	/**
	 * The null check sits inside each branch, so with proxyState.b true and proxyState.f false a
	 * null argument is ignored instead of rejected.
	 */
	@Override
	public final void setFrontEmail(String front_email) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (front_email == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontEmail' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.frontEmailIndex, front_email);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (front_email == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'frontEmail' to null.");
			}
			row.getTable().G(this.columnInfo.frontEmailIndex, row.getObjectKey(), front_email);
		}
	}

	@Override
	public final String getMobilePhoneNumber() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.mobilePhoneNumberIndex);
	}

	@Override
	public final void setMobilePhoneNumber(String mobile_phone_number) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (mobile_phone_number == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.mobilePhoneNumberIndex, mobile_phone_number);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (mobile_phone_number == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
			}
			row.getTable().G(this.columnInfo.mobilePhoneNumberIndex, row.getObjectKey(), mobile_phone_number);
		}
	}

	@Override
	public final String getCompanyPhoneNumber() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.companyPhoneNumberIndex);
	}

	@Override
	public final void setCompanyPhoneNumber(String company_phone_number) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (company_phone_number == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.companyPhoneNumberIndex, company_phone_number);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (company_phone_number == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
			}
			row.getTable().G(this.columnInfo.companyPhoneNumberIndex, row.getObjectKey(), company_phone_number);
		}
	}

	/**
	 * The column holds a long and the cast keeps its low 32 bits, so a stored 4294967297 (2^32 +
	 * 1) reads back as 1.
	 */
	@Override
	public final int getRotationAngle() {
		this.proxyState.e.b();
		return (int) this.proxyState.c.getLong(this.columnInfo.rotationAngleIndex);
	}

	/**
	 * The int widens to long without loss, so -90 is stored as -90.
	 */
	@Override
	public final void setRotationAngle(int rotation_angle) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			this.proxyState.c.setLong(this.columnInfo.rotationAngleIndex, rotation_angle);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			row.getTable().E(this.columnInfo.rotationAngleIndex, row.getObjectKey(), rotation_angle);
		}
	}

	@Override
	public final String getImageFilePath() {
		this.proxyState.e.b();
		return this.proxyState.c.getString(this.columnInfo.imageFilePathIndex);
	}

	/**
	 * As with the other string setters, an empty string is accepted; only null is refused.
	 */
	@Override
	public final void setImageFilePath(String image_file_path) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			if (image_file_path == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'imageFilePath' to null.");
			}
			this.proxyState.c.setString(this.columnInfo.imageFilePathIndex, image_file_path);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			if (image_file_path == null) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'imageFilePath' to null.");
			}
			row.getTable().G(this.columnInfo.imageFilePathIndex, row.getObjectKey(), image_file_path);
		}
	}

	/**
	 * A null link returns null before any lookup; otherwise the key from getLink is passed with
	 * PersonProfile.class and an empty list to d() on proxyState.e, and the result is cast to
	 * PersonProfile.
	 */
	@Override
	public final PersonProfile getPerson() {
		this.proxyState.e.b();
		if (this.proxyState.c.isNullLink(this.columnInfo.personIndex)) {
			return null;
		}
		return (PersonProfile) this.proxyState.e.d(PersonProfile.class,
                this.proxyState.c.getLink(this.columnInfo.personIndex), Collections.emptyList());
	}

	/**
	 * With proxyState.b false, null clears the link, and any other value is passed to
	 * proxyState.a() before its object key is stored, so it must already be a RealmObjectProxy or
	 * the cast throws ClassCastException. With proxyState.b true, the write happens only when
	 * proxyState.f is set and "person" is absent from proxyState.g; a value that is not a proxy
	 * first goes through realm.s(...), then the link is written through the table's D by object
	 * key.
	 */
	@Override
	public final void setPerson(PersonProfile person) {
		final Realm realm = (Realm) this.proxyState.e;
		if (!this.proxyState.b) {
			realm.b();
			if (person == null) {
				this.proxyState.c.nullifyLink(this.columnInfo.personIndex);
				return;
			}
			this.proxyState.a(person);
			this.proxyState.c.setLink(this.columnInfo.personIndex, ((RealmObjectProxy) person).realmGet$proxyState().c.getObjectKey());
		} else if (this.proxyState.f) {
			// When the set in g names "person", the link is left untouched and the argument
			// ignored.
			if (this.proxyState.g.contains("person")) {
				return;
			}
			if (person != null && !(person instanceof RealmObjectProxy)) {
				person = (PersonProfile) realm.s(person);
			}
			final Row row = this.proxyState.c;
			if (person == null) {
				row.nullifyLink(this.columnInfo.personIndex);
			} else {
				// a() gets the person before its key is read and linked, the same order used in
				// the first branch.
				this.proxyState.a(person);
				row.getTable().D(this.columnInfo.personIndex, row.getObjectKey(), ((RealmObjectProxy) person).realmGet$proxyState().c.getObjectKey());
			}
		}
	}

	@Override
	public final boolean getIsLinkChecked() {
		this.proxyState.e.b();
		return this.proxyState.c.getBoolean(this.columnInfo.isLinkCheckedIndex);
	}

	/**
	 * Boolean setters follow the same two branches, writing through setBoolean or the table's B.
	 */
	@Override
	public final void setIsLinkChecked(boolean is_link_checked) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			this.proxyState.c.setBoolean(this.columnInfo.isLinkCheckedIndex, is_link_checked);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			row.getTable().B(this.columnInfo.isLinkCheckedIndex, row.getObjectKey(), is_link_checked);
		}
	}

	@Override
	public final boolean getIsOCRFailed() {
		this.proxyState.e.b();
		return this.proxyState.c.getBoolean(this.columnInfo.isOCRFailedIndex);
	}

	@Override
	public final void setIsOCRFailed(boolean is_ocr_failed) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			this.proxyState.c.setBoolean(this.columnInfo.isOCRFailedIndex, is_ocr_failed);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			row.getTable().B(this.columnInfo.isOCRFailedIndex, row.getObjectKey(), is_ocr_failed);
		}
	}

	@Override
	public final boolean getShouldInvite() {
		this.proxyState.e.b();
		return this.proxyState.c.getBoolean(this.columnInfo.shouldInviteIndex);
	}

	@Override
	public final void setShouldInvite(boolean should_invite) {
		if (!this.proxyState.b) {
			this.proxyState.e.b();
			this.proxyState.c.setBoolean(this.columnInfo.shouldInviteIndex, should_invite);
		} else if (this.proxyState.f) {
			final Row row = this.proxyState.c;
			row.getTable().B(this.columnInfo.shouldInviteIndex, row.getObjectKey(), should_invite);
		}
	}

	/**
	 * Returns the field itself; setPerson and copyOrUpdate reach other proxies' rows through this
	 * method.
	 */
	@Override
	public final ProxyState<?> realmGet$proxyState() {
		return this.proxyState;
	}

	/**
	 * Fetches the "BrileTo" schema from schemaInfo, then fills each index field from b() called
	 * with the property name twice and that schema; the 13 passed to a_2 equals the number of
	 * assignments below.
	 */
	public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
		final a_2 columnInfo = new a_2(13, true);
		final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BrileTo");
		columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
		columnInfo.personIdIndex = columnInfo.b("personId", "personId", objectSchemaInfo);
		columnInfo.frontFullNameIndex = columnInfo.b("frontFullName", "frontFullName", objectSchemaInfo);
		columnInfo.frontCompanyNameIndex = columnInfo.b("frontCompanyName", "frontCompanyName", objectSchemaInfo);
		columnInfo.frontEmailIndex = columnInfo.b("frontEmail", "frontEmail", objectSchemaInfo);
		columnInfo.mobilePhoneNumberIndex = columnInfo.b("mobilePhoneNumber", "mobilePhoneNumber", objectSchemaInfo);
		columnInfo.companyPhoneNumberIndex = columnInfo.b("companyPhoneNumber", "companyPhoneNumber", objectSchemaInfo);
		columnInfo.rotationAngleIndex = columnInfo.b("rotationAngle", "rotationAngle", objectSchemaInfo);
		columnInfo.imageFilePathIndex = columnInfo.b("imageFilePath", "imageFilePath", objectSchemaInfo);
		columnInfo.personIndex = columnInfo.b("person", "person", objectSchemaInfo);
		columnInfo.isLinkCheckedIndex = columnInfo.b("isLinkChecked", "isLinkChecked", objectSchemaInfo);
		columnInfo.isOCRFailedIndex = columnInfo.b("isOCRFailed", "isOCRFailed", objectSchemaInfo);
		columnInfo.shouldInviteIndex = columnInfo.b("shouldInvite", "shouldInvite", objectSchemaInfo);
		return columnInfo;
	}

	/**
	 * Returns null for null input. A source not yet in cache gets a new Task2 stored at depth 0
	 * before any field is copied, so a later lookup of the same source in that cache finds this
	 * copy.
	 */
	public static Task2 createDetachedCopy(Task2 realmObject, HashMap cache) {
		if (realmObject == null) {
			return null;
		}
		final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
		final Task2 unmanagedObject;
		if (cachedObject == null) {
    		unmanagedObject = new Task2();
    		cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
		} else {
    		// Reuse a copy made at the top level as is; refill one that was made at a deeper level.
    		if (cachedObject.minDepth <= 0) {
    			return (Task2) cachedObject.object;
    		}
    		unmanagedObject = (Task2) cachedObject.object;
    		cachedObject.minDepth = 0;
		}
		// realmObject must be a RealmObjectProxy, or this cast throws ClassCastException; its
		// values are then read one by one through its getters.
		final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
		unmanagedObject.setId(((Task2) realmObject).getId());
		unmanagedObject.setPersonId(((Task2) realmObject).getPersonId());
		unmanagedObject.setFrontFullName(((Task2) realmObject).getFrontFullName());
		unmanagedObject.setFrontCompanyName(((Task2) realmObject).getFrontCompanyName());
		unmanagedObject.setFrontEmail(((Task2) realmObject).getFrontEmail());
		unmanagedObject.setMobilePhoneNumber(((Task2) realmObject).getMobilePhoneNumber());
		unmanagedObject.setCompanyPhoneNumber(((Task2) realmObject).getCompanyPhoneNumber());
		unmanagedObject.setRotationAngle(((Task2) realmObject).getRotationAngle());
		unmanagedObject.setImageFilePath(((Task2) realmObject).getImageFilePath());
		// The linked person is copied by l2_2.createDetachedCopy with 1, Integer.MAX_VALUE and the
		// same cache, so both copies share one map.
		unmanagedObject.setPerson(l2_2.createDetachedCopy(((Task2) realmObject).getPerson(), 1, Integer.MAX_VALUE, cache));
		unmanagedObject.setIsLinkChecked(((Task2) realmObject).getIsLinkChecked());
		unmanagedObject.setIsOCRFailed(((Task2) realmObject).getIsOCRFailed());
		unmanagedObject.setShouldInvite(((Task2) realmObject).getShouldInvite());
		return unmanagedObject;
	}

	/**
	 * A non-frozen proxy is returned as is when its realm's i.c string equals realm's, and
	 * rejected when its realm's e differs from realm's. Otherwise a cache hit is returned; with
	 * update true the id column is searched and, on a match, the existing row is wrapped in a new
	 * g2_2 and its columns set again; with no match or update false a new row is built.
	 */
	public static Task2 copyOrUpdate(Realm realm, a_2 columnInfo, Task2 newObject, boolean update, HashMap cache, Set flags) {
		if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
			final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
			if (proxy.realmGet$proxyState().e != null) {
				final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
				if (otherRealm.e != realm.e) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				if (otherRealm.i.c.equals(realm.i.c)) {
					return newObject;
				}
			}
		}
		final BaseRealm.RealmContext objectContext = (BaseRealm.RealmContext) BaseRealm.u.get();
		final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
		if (cachedRealmObject != null) {
			return (Task2) cachedRealmObject;
		}
		RealmObjectProxy realmObject = null;
		boolean canUpdate = update;
		if (canUpdate) {
			final Table table = realm.v.e(Task2.class);
			final long pkColumnIndex = columnInfo.idIndex;
			final long value = newObject.getId();
			// nativeFindFirstInt gives Table.NO_MATCH when no row holds the id; for example, an id
			// of 42 not yet stored clears canUpdate and sends the call to the insert branch.
			final long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, value);
			if (rowIndex != Table.NO_MATCH) {
				try {
					// b() loads the context with the found row before g2_2 is constructed, and a()
					// runs in the finally block so it runs even when construction throws.
					objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
					realmObject = new g2_2();
					cache.put(newObject, realmObject);
				} finally {
					objectContext.a();
				}
			} else {
				canUpdate = false;
			}
		}
		if (canUpdate) {
            final Table table = realm.v.e(Task2.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Add all non-"object reference" fields
            builder.d(columnInfo.idIndex, newObject.getId());
            // Every plain column is set on the builder, including id, even though the row was
            // found by that id.
            builder.d(columnInfo.personIdIndex, newObject.getPersonId());
            builder.j(columnInfo.frontFullNameIndex, newObject.getFrontFullName());
            builder.j(columnInfo.frontCompanyNameIndex, newObject.getFrontCompanyName());
            builder.j(columnInfo.frontEmailIndex, newObject.getFrontEmail());
            builder.j(columnInfo.mobilePhoneNumberIndex, newObject.getMobilePhoneNumber());
            builder.j(columnInfo.companyPhoneNumberIndex, newObject.getCompanyPhoneNumber());
            builder.c(columnInfo.rotationAngleIndex, newObject.getRotationAngle());
            builder.j(columnInfo.imageFilePathIndex, newObject.getImageFilePath());

            // Add "object reference" fields
            PersonProfile personObj = newObject.getPerson();
            // A null person is set through f; a person already in cache is linked as it stands,
            // without a second copy.
            if (personObj == null) {
                builder.f(columnInfo.personIndex);
            } else {
                PersonProfile cachedobject = (PersonProfile) cache.get(personObj);
                if (cachedobject != null) {
                    // Link to object in cache.
                    builder.h(columnInfo.personIndex, cachedobject);
                } else {
                    // Insert/link to object in the Realm.
                    l2_2.a_2 publicpersonColumnInfo =
                            (l2_2.a_2) realm.v.b(PersonProfile.class);
                    // Passing true matches update, since this branch runs only when update was
                    // true and a row was found.
                    builder.h(columnInfo.personIndex, l2_2.copyOrUpdate(realm, publicpersonColumnInfo, personObj, true, cache, flags));
                }
            }

            builder.a(columnInfo.isLinkCheckedIndex, newObject.getIsLinkChecked());
            builder.a(columnInfo.isOCRFailedIndex, newObject.getIsOCRFailed());
            builder.a(columnInfo.shouldInviteIndex, newObject.getShouldInvite());
            // q() is called after all columns are set; the value returned is the g2_2 built around
            // the found row, not a new object.
            builder.q();
            return (Task2) realmObject;
        } else {
            final RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                return ((Task2) cachedCopy);
            }

            final Task2 realmSource = newObject;
            final Table table = realm.v.e(Task2.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.d(columnInfo.idIndex, realmSource.getId());
            builder.d(columnInfo.personIdIndex, realmSource.getPersonId());
            builder.j(columnInfo.frontFullNameIndex, realmSource.getFrontFullName());
            builder.j(columnInfo.frontCompanyNameIndex, realmSource.getFrontCompanyName());
            builder.j(columnInfo.frontEmailIndex, realmSource.getFrontEmail());
            builder.j(columnInfo.mobilePhoneNumberIndex, realmSource.getMobilePhoneNumber());
            builder.j(columnInfo.companyPhoneNumberIndex, realmSource.getCompanyPhoneNumber());
            builder.c(columnInfo.rotationAngleIndex, realmSource.getRotationAngle());
            builder.j(columnInfo.imageFilePathIndex, realmSource.getImageFilePath());
            // Boolean columns are set here before the row exists, while person waits until after
            // the row is created and cached.
            builder.a(columnInfo.isLinkCheckedIndex, realmSource.getIsLinkChecked());
            builder.a(columnInfo.isOCRFailedIndex, realmSource.getIsOCRFailed());
            builder.a(columnInfo.shouldInviteIndex, realmSource.getShouldInvite());

            // Create the underlying object and cache it before setting any object references.
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.o();
            BaseRealm.RealmContext rowContext = (BaseRealm.RealmContext) BaseRealm.u.get();
            // The context is loaded with the new row and the column info from
            // realm.v.b(Task2.class) before g2_2 is constructed, and a() is called right after.
            rowContext.b(realm, row, realm.v.b(Task2.class), false, Collections.emptyList());
            g2_2 unmanagedCopy = new g2_2();
            rowContext.a();
            cache.put(newObject, unmanagedCopy);

            // Finally add all fields that reference other Realm objects
            PersonProfile personObj = realmSource.getPerson();
            if (personObj == null) {
                unmanagedCopy.setPerson(null);
            } else {
                PersonProfile cachedobject = (PersonProfile) cache.get(personObj);
                if (cachedobject != null) {
                    // Link to object in cache.
                    unmanagedCopy.setPerson((PersonProfile) cachedobject);
                } else {
                    // Insert/link to object in the Realm.
                    l2_2.a_2 publicpersonColumnInfo =
                            (l2_2.a_2) realm.v.b(PersonProfile.class);
                    // The nested copy receives this call's update flag, so the linked object is
                    // copied in the same mode as this one.
                    unmanagedCopy.setPerson((PersonProfile) l2_2.copyOrUpdate(realm, publicpersonColumnInfo, personObj, update, cache, flags));
                }
            }

            return unmanagedCopy;
        }
    }

	/**
	 * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. The link
	 * prints only as the literal "PublicPerson" or "null", so the linked object's fields are never
	 * read. With id 7, the output starts "BrileTo = proxy[{id:7},{personId:...".
	 */
	@Override
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("BrileTo = proxy[");
		stringBuilder.append("{id:");
		stringBuilder.append(getId());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{personId:");
		stringBuilder.append(getPersonId());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{frontFullName:");
		stringBuilder.append(getFrontFullName());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{frontCompanyName:");
		stringBuilder.append(getFrontCompanyName());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{frontEmail:");
		stringBuilder.append(getFrontEmail());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{mobilePhoneNumber:");
		stringBuilder.append(getMobilePhoneNumber());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{companyPhoneNumber:");
		stringBuilder.append(getCompanyPhoneNumber());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{rotationAngle:");
		stringBuilder.append(getRotationAngle());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{imageFilePath:");
		stringBuilder.append(getImageFilePath());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{person:");
		stringBuilder.append(getPerson() != null ? "PublicPerson" : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isLinkChecked:");
		stringBuilder.append(getIsLinkChecked());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isOCRFailed:");
		stringBuilder.append(getIsOCRFailed());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{shouldInvite:");
		stringBuilder.append(getShouldInvite());
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	/**
	 * Combines the realm's i.c string, the p() string of the row's table and the object key,
	 * starting from 527 and multiplying by 31 at each step, with a null string counted as 0. The
	 * key's high 32 bits are folded into its low ones by XOR. With both strings null and key 5:
	 * ((527 + 0) * 31 + 0) * 31 + 5 = 506452.
	 */
	@Override
	public int hashCode() {
		String realmName = this.proxyState.e.i.c;
		String tableName = this.proxyState.c.getTable().p();
		long rowIndex = this.proxyState.c.getObjectKey();
		int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
		int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;
		return ((527 + realmNameHashCode) * 31 + tableNameHashCode) * 31 + (int) (rowIndex ^ (rowIndex >>> 32));
	}

	/**
	 * Equal only when both objects are g2_2, their realms have equal i.c strings, equal j()
	 * results and equal p.getVersionID() values, their tables give equal p() strings, and their
	 * rows share an object key. The i.c string, the table's p() string and the key are exactly the
	 * inputs to hashCode, so equal objects hash alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		g2_2 aBrileTo = (g2_2) o;
		final BaseRealm otherRealmBase = aBrileTo.proxyState.e;
		BaseRealm realmBase = this.proxyState.e;
		String path = realmBase.i.c;
		String otherPath = otherRealmBase.i.c;
		if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
		if (realmBase.j() != otherRealmBase.j()) return false;
		if (!realmBase.p.getVersionID().equals(otherRealmBase.p.getVersionID())) {
			return false;
		}
		String tableName = this.proxyState.c.getTable().p();
		String otherTableName = aBrileTo.proxyState.c.getTable().p();
		if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
		if (this.proxyState.c.getObjectKey() != aBrileTo.proxyState.c.getObjectKey())
			return false;

		return true;
	}
}
