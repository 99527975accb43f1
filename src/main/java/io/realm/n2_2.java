/*
 * Binds CareerEntry to rows of the "RealmCareer" table, so each getter and setter reads or writes
 * a column of the backing row instead of a Java field. The static block describes the 22-column
 * schema once, and m5 resolves the column keys of an open schema into an a_2 instance. K3 later
 * pulls that key set, the Realm and the row from a thread-local context into the proxy state y. l5
 * writes a plain object's values into a Realm, inserting a row or updating the row with the same
 * cardId, while n5 copies a proxy's values into a fresh plain CareerEntry. equals and hashCode
 * identify a proxy by Realm, table and object key, never by field values.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.o_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.CareerEntry;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy backing {@link CareerEntry} objects of the "RealmCareer" schema.
 */
public final class n2_2 extends CareerEntry
    implements m_2 {

  /**
   * Schema description built once in the static block: class "RealmCareer" with 22 persisted
   * properties and no computed ones.
   */
  public static final OsObjectSchemaInfo z;

  /**
   * Column keys of the "RealmCareer" schema.
   */
  public static final class a_2 extends c_2 {
    /**
     * Each key is filled by m5 from a live schema by property name, so these numbers are only
     * meaningful for the schema they were resolved against.
     */
    public long e; // cardId
    public long f; // fullName
    public long g; // fullNameReading
    public long h; // companyId
    public long i; // companyName
    public long j; // companyNameReading
    public long k; // department
    public long l; // title
    public long m; // email
    public long n; // companyPhoneNumber
    public long o; // departmentNumber
    public long p; // directLineNumber
    public long q; // companyFaxNumber
    public long r; // mobilePhoneNumber
    public long s; // postalCode
    public long t; // address
    public long u; // url
    public long v; // entryStatus
    public long w; // dateFrom
    public long x; // dateTo
    public long y; // isPrimary
    public long z; // displayOrder

    public a_2(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    /**
     * Overwrites every column key of dst with the matching key of src; both arguments must be a_2
     * instances or the casts throw ClassCastException. All 22 keys are copied, so a new column
     * needs a line here as well as in m5 and the static block.
     */
    @Override
    public final void c(c_2 src, c_2 dst) {
      a_2 srcInfo = (a_2) src;
      a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
      dstInfo.n = srcInfo.n;
      dstInfo.o = srcInfo.o;
      dstInfo.p = srcInfo.p;
      dstInfo.q = srcInfo.q;
      dstInfo.r = srcInfo.r;
      dstInfo.s = srcInfo.s;
      dstInfo.t = srcInfo.t;
      dstInfo.u = srcInfo.u;
      dstInfo.v = srcInfo.v;
      dstInfo.w = srcInfo.w;
      dstInfo.x = srcInfo.x;
      dstInfo.y = srcInfo.y;
      dstInfo.z = srcInfo.z;
    }
  }

  /**
   * Column keys used by every accessor; K3 fills this from the context's c field.
   */
  public a_2 x;
  /**
   * Proxy state shared by all accessors: e holds the Realm whose b() runs before each access, c
   * the backing row, b the construction flag that sends setters down their table path, and f,
   * which decides whether that path writes or returns silently.
   */
  public o0_2<CareerEntry> y;

  public n2_2() {
    y.b();
  }

  @Override
  public final void K3() {
    if (this.y != null) {
      return;
    }
    // The context fields map onto the state as follows: c becomes the column keys, a the Realm, b
    // the row, and d and e go to the state's f and g.
    io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
    this.x = (a_2) context.c;
    o0_2<CareerEntry> proxyState = new o0_2<>(this);
    this.y = proxyState;
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final long getCardId() {
    y.e.b();
    return y.c.getLong(x.e);
  }

  @Override
  public final void setCardId(long value) {
    o0_2<CareerEntry> proxyState = this.y;
    // while under construction the primary key value is ignored
    if (!proxyState.b) {
      // the primary key has already been set
      throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
          "Primary key field 'cardId' cannot be changed after object was created.");
    }
  }

  @Override
  public final String getFullName() {
    y.e.b();
    return y.c.getString(x.f);
  }

  @Override
  public final void setFullName(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
      }
      // G is the table-level string write, addressed by column key and object key instead of
      // through the row object.
      row.getTable().G(x.f, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
    }
    // Only reached after b() on the Realm has returned and the null check has passed.
    proxyState.c.setString(x.f, value);
  }

  @Override
  public final String getFullNameReading() {
    y.e.b();
    return y.c.getString(x.g);
  }

  @Override
  public final void setFullNameReading(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameReading' to null.");
      }
      row.getTable().G(x.g, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameReading' to null.");
    }
    proxyState.c.setString(x.g, value);
  }

  @Override
  public final String getCompanyId() {
    y.e.b();
    return y.c.getString(x.h);
  }

  @Override
  public final void setCompanyId(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
      }
      row.getTable().G(x.h, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
    }
    proxyState.c.setString(x.h, value);
  }

  @Override
  public final String getCompanyName() {
    y.e.b();
    return y.c.getString(x.i);
  }

  @Override
  public final void setCompanyName(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
      }
      row.getTable().G(x.i, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
    }
    proxyState.c.setString(x.i, value);
  }

  @Override
  public final String getCompanyNameReading() {
    y.e.b();
    return y.c.getString(x.j);
  }

  @Override
  public final void setCompanyNameReading(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyNameReading' to null.");
      }
      row.getTable().G(x.j, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyNameReading' to null.");
    }
    proxyState.c.setString(x.j, value);
  }

  @Override
  public final String getDepartment() {
    y.e.b();
    return y.c.getString(x.k);
  }

  @Override
  public final void setDepartment(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
      }
      row.getTable().G(x.k, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
    }
    proxyState.c.setString(x.k, value);
  }

  @Override
  public final String getTitle() {
    y.e.b();
    return y.c.getString(x.l);
  }

  @Override
  public final void setTitle(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
      row.getTable().G(x.l, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
    }
    proxyState.c.setString(x.l, value);
  }

  @Override
  public final String getEmail() {
    y.e.b();
    return y.c.getString(x.m);
  }

  @Override
  public final void setEmail(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
      }
      row.getTable().G(x.m, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
    }
    proxyState.c.setString(x.m, value);
  }

  @Override
  public final String getCompanyPhoneNumber() {
    y.e.b();
    return y.c.getString(x.n);
  }

  @Override
  public final void setCompanyPhoneNumber(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
      }
      row.getTable().G(x.n, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
    }
    proxyState.c.setString(x.n, value);
  }

  @Override
  public final String getDepartmentNumber() {
    y.e.b();
    return y.c.getString(x.o);
  }

  @Override
  public final void setDepartmentNumber(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'departmentNumber' to null.");
      }
      row.getTable().G(x.o, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'departmentNumber' to null.");
    }
    proxyState.c.setString(x.o, value);
  }

  @Override
  public final String getDirectLineNumber() {
    y.e.b();
    return y.c.getString(x.p);
  }

  @Override
  public final void setDirectLineNumber(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'directLineNumber' to null.");
      }
      row.getTable().G(x.p, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'directLineNumber' to null.");
    }
    proxyState.c.setString(x.p, value);
  }

  @Override
  public final String getCompanyFaxNumber() {
    y.e.b();
    return y.c.getString(x.q);
  }

  @Override
  public final void setCompanyFaxNumber(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'companyFaxNumber' to null.");
      }
      row.getTable().G(x.q, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyFaxNumber' to null.");
    }
    proxyState.c.setString(x.q, value);
  }

  @Override
  public final String getMobilePhoneNumber() {
    y.e.b();
    return y.c.getString(x.r);
  }

  @Override
  public final void setMobilePhoneNumber(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
      }
      row.getTable().G(x.r, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
    }
    proxyState.c.setString(x.r, value);
  }

  @Override
  public final String getPostalCode() {
    y.e.b();
    return y.c.getString(x.s);
  }

  @Override
  public final void setPostalCode(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
      }
      row.getTable().G(x.s, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
    }
    proxyState.c.setString(x.s, value);
  }

  @Override
  public final String getAddress() {
    y.e.b();
    return y.c.getString(x.t);
  }

  @Override
  public final void setAddress(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
      }
      row.getTable().G(x.t, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
    }
    proxyState.c.setString(x.t, value);
  }

  @Override
  public final String getUrl() {
    y.e.b();
    return y.c.getString(x.u);
  }

  @Override
  public final void setUrl(String value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      row.getTable().G(x.u, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
    }
    proxyState.c.setString(x.u, value);
  }

  @Override
  public final int getEntryStatus() {
    y.e.b();
    return (int) y.c.getLong(x.v);
  }

  @Override
  public final void setEntryStatus(int value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      row.getTable().E(x.v, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    proxyState.c.setLong(x.v, value);
  }

  @Override
  public final Date getDateFrom() {
    y.e.b();
    Date realmResult = y.c.isNull(x.w) ? null : y.c.getDate(x.w);
    return realmResult;
  }

  @Override
  public final void setDateFrom(Date value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        row.getTable().F(x.w, row.getObjectKey());
        return;
      }
      row.getTable().C(x.w, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      proxyState.c.setNull(x.w);
      return;
    }
    proxyState.c.setDate(x.w, value);
  }

  @Override
  public final Date getDateTo() {
    y.e.b();
    Date realmResult = y.c.isNull(x.x) ? null : y.c.getDate(x.x);
    return realmResult;
  }

  @Override
  public final void setDateTo(Date value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      if (value == null) {
        row.getTable().F(x.x, row.getObjectKey());
        return;
      }
      row.getTable().C(x.x, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    if (value == null) {
      proxyState.c.setNull(x.x);
      return;
    }
    proxyState.c.setDate(x.x, value);
  }

  @Override
  public final boolean isPrimary() {
    y.e.b();
    return y.c.getBoolean(x.y);
  }

  @Override
  public final void setPrimary(boolean value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      row.getTable().B(x.y, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    proxyState.c.setBoolean(x.y, value);
  }

  @Override
  public final int getDisplayOrder() {
    y.e.b();
    return (int) y.c.getLong(x.z);
  }

  @Override
  public final void setDisplayOrder(int value) {
    o0_2<CareerEntry> proxyState = this.y;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      o_2 row = proxyState.c;
      row.getTable().E(x.z, row.getObjectKey(), value);
      return;
    }

    proxyState.e.b();
    proxyState.c.setLong(x.z, value);
  }

  static {
    // Declares the properties in the order of the a_2 key fields. The third argument of b is true
    // only for cardId, which setCardId treats as the primary key, and the last argument is false
    // only for dateFrom and dateTo, the two columns whose setters accept null; a schema change has
    // to keep these flags and the setters' null checks in step.
    OsObjectSchemaInfo.a_2 objectSchemaInfo = new OsObjectSchemaInfo.a_2("RealmCareer", 22, 0);
    objectSchemaInfo.b("cardId", RealmFieldType.INTEGER, true, false, true);
    objectSchemaInfo.b("fullName", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("fullNameReading", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("companyId", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("companyName", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("companyNameReading", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("department", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("title", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("email", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("companyPhoneNumber", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("departmentNumber", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("directLineNumber", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("companyFaxNumber", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("mobilePhoneNumber", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("postalCode", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("address", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("url", RealmFieldType.STRING, false, false, true);
    objectSchemaInfo.b("entryStatus", RealmFieldType.INTEGER, false, false, true);
    objectSchemaInfo.b("dateFrom", RealmFieldType.DATE, false, false, false);
    objectSchemaInfo.b("dateTo", RealmFieldType.DATE, false, false, false);
    objectSchemaInfo.b("isPrimary", RealmFieldType.BOOLEAN, false, false, true);
    objectSchemaInfo.b("displayOrder", RealmFieldType.INTEGER, false, false, true);
    z = objectSchemaInfo.c();
  }

  /**
   * Resolves the column keys of the "RealmCareer" schema.
   */
  public static a_2 m5(OsSchemaInfo schemaInfo) {
    // Looks up each key by property name in the "RealmCareer" class of the given schema; 22
    // matches the number of key fields and the count given in the static block. Each name is
    // passed twice, and both arguments are the same string for every column.
    a_2 info = new a_2(22, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCareer");
    info.e = info.b("cardId", "cardId", objectSchemaInfo);
    info.f = info.b("fullName", "fullName", objectSchemaInfo);
    info.g = info.b("fullNameReading", "fullNameReading", objectSchemaInfo);
    info.h = info.b("companyId", "companyId", objectSchemaInfo);
    info.i = info.b("companyName", "companyName", objectSchemaInfo);
    info.j = info.b("companyNameReading", "companyNameReading", objectSchemaInfo);
    info.k = info.b("department", "department", objectSchemaInfo);
    info.l = info.b("title", "title", objectSchemaInfo);
    info.m = info.b("email", "email", objectSchemaInfo);
    info.n = info.b("companyPhoneNumber", "companyPhoneNumber", objectSchemaInfo);
    info.o = info.b("departmentNumber", "departmentNumber", objectSchemaInfo);
    info.p = info.b("directLineNumber", "directLineNumber", objectSchemaInfo);
    info.q = info.b("companyFaxNumber", "companyFaxNumber", objectSchemaInfo);
    info.r = info.b("mobilePhoneNumber", "mobilePhoneNumber", objectSchemaInfo);
    info.s = info.b("postalCode", "postalCode", objectSchemaInfo);
    info.t = info.b("address", "address", objectSchemaInfo);
    info.u = info.b("url", "url", objectSchemaInfo);
    info.v = info.b("entryStatus", "entryStatus", objectSchemaInfo);
    info.w = info.b("dateFrom", "dateFrom", objectSchemaInfo);
    info.x = info.b("dateTo", "dateTo", objectSchemaInfo);
    info.y = info.b("isPrimary", "isPrimary", objectSchemaInfo);
    info.z = info.b("displayOrder", "displayOrder", objectSchemaInfo);
    return info;
  }

  /**
   * Copies the object into the given Realm, or updates the row with the same
   * primary key when {@code update} is set. Objects already managed by the same
   * Realm are returned as they are.
   */
  public static CareerEntry l5(p0_2 realm, a_2 columnInfo,
      CareerEntry object, boolean update, Map<a1_2, m_2> cache,
      Set<b0_2> importFlags) {
    // Special handling applies only to proxies for which d1_2.j5 returns false and whose state
    // holds a Realm. If that Realm's e differs from the target's, the copy is refused; if both
    // Realms share the same i.c, the value equals also compares, the object is returned as it is
    // without writing anything.
    if (object instanceof m_2 && !d1_2.j5(object)) {
      m_2 realmObjectProxy = (m_2) object;
      if (realmObjectProxy.X1().e != null) {
        io.realm.a_2 otherRealm = realmObjectProxy.X1().e;
        if (otherRealm.e != realm.e) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContextHolder = io.realm.a_2.u;
    io.realm.a_2.b objectContext = (io.realm.a_2.b) objectContextHolder.get();
    // The cache maps source objects to proxies already produced for them, so a source met twice
    // yields one proxy instead of a second row.
    m_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CareerEntry) cachedRealmObject;
    }

    CareerEntry realmObject = null;
    boolean canUpdate = update;
    // Update mode first looks up cardId in the primary-key column; nativeFindFirstInt returns -1
    // when no row holds that value, and the call then falls back to inserting, e.g. cardId 42 with
    // no stored row 42 takes the insert branch below.
    if (canUpdate) {
      Table table = realm.v.e(CareerEntry.class);
      long pkColumnKey = columnInfo.e;
      long primaryKeyValue = object.getCardId();
      long rowKey = Table.nativeFindFirstInt(table.d, pkColumnKey, primaryKeyValue);
      if (rowKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy is constructed while the thread-local context holds this Realm, the found
          // row and columnInfo, because the proxy's K3 reads them from there; a() on the context
          // sits in finally, so it runs even if construction throws.
          objectContext.b(realm, table.r(rowKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new n2_2();
          // The proxy is cached before the builder writes, and it is the value this method returns
          // on the update path.
          cache.put(object, (m_2) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Writes all 22 source values into a builder bound to the table; q() finishes it here, where
    // the insert branch calls o() instead, and the proxy created above stays the result.
    if (canUpdate) {
      Table table = realm.v.e(CareerEntry.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);
      // Builder methods follow the column types: d for the long primary key, j for strings, c for
      // ints, b for the nullable dates and a for the boolean.
      builder.d(columnInfo.e, object.getCardId());
      builder.j(columnInfo.f, object.getFullName());
      builder.j(columnInfo.g, object.getFullNameReading());
      builder.j(columnInfo.h, object.getCompanyId());
      builder.j(columnInfo.i, object.getCompanyName());
      builder.j(columnInfo.j, object.getCompanyNameReading());
      builder.j(columnInfo.k, object.getDepartment());
      builder.j(columnInfo.l, object.getTitle());
      builder.j(columnInfo.m, object.getEmail());
      builder.j(columnInfo.n, object.getCompanyPhoneNumber());
      builder.j(columnInfo.o, object.getDepartmentNumber());
      builder.j(columnInfo.p, object.getDirectLineNumber());
      builder.j(columnInfo.q, object.getCompanyFaxNumber());
      builder.j(columnInfo.r, object.getMobilePhoneNumber());
      builder.j(columnInfo.s, object.getPostalCode());
      builder.j(columnInfo.t, object.getAddress());
      builder.j(columnInfo.u, object.getUrl());
      builder.c(columnInfo.v, object.getEntryStatus());
      builder.b(columnInfo.w, object.getDateFrom());
      builder.b(columnInfo.x, object.getDateTo());
      builder.a(columnInfo.y, object.isPrimary());
      builder.c(columnInfo.z, object.getDisplayOrder());
      builder.q();
    } else {
      // The cache is checked again before inserting; a hit returns the earlier proxy and skips
      // building a duplicate row.
      m_2 cachedProxy = cache.get(object);
      if (cachedProxy != null) {
        realmObject = (CareerEntry) cachedProxy;
      } else {
        Table table = realm.v.e(CareerEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, importFlags);
        builder.d(columnInfo.e, object.getCardId());
        builder.j(columnInfo.f, object.getFullName());
        builder.j(columnInfo.g, object.getFullNameReading());
        builder.j(columnInfo.h, object.getCompanyId());
        builder.j(columnInfo.i, object.getCompanyName());
        builder.j(columnInfo.j, object.getCompanyNameReading());
        builder.j(columnInfo.k, object.getDepartment());
        builder.j(columnInfo.l, object.getTitle());
        builder.j(columnInfo.m, object.getEmail());
        builder.j(columnInfo.n, object.getCompanyPhoneNumber());
        builder.j(columnInfo.o, object.getDepartmentNumber());
        builder.j(columnInfo.p, object.getDirectLineNumber());
        builder.j(columnInfo.q, object.getCompanyFaxNumber());
        builder.j(columnInfo.r, object.getMobilePhoneNumber());
        builder.j(columnInfo.s, object.getPostalCode());
        builder.j(columnInfo.t, object.getAddress());
        builder.j(columnInfo.u, object.getUrl());
        builder.c(columnInfo.v, object.getEntryStatus());
        builder.b(columnInfo.w, object.getDateFrom());
        builder.b(columnInfo.x, object.getDateTo());
        builder.a(columnInfo.y, object.isPrimary());
        builder.c(columnInfo.z, object.getDisplayOrder());
        // o() creates the row and returns it; a new proxy is then bound to it through the
        // thread-local context in the same order as on the update path, here with column info
        // taken from the Realm rather than from columnInfo.
        UncheckedRow row = builder.o();
        io.realm.a_2.b newObjectContext = (io.realm.a_2.b) objectContextHolder.get();
        newObjectContext.b(realm, row, realm.v.b(CareerEntry.class), false, Collections.<String> emptyList());
        n2_2 proxy = new n2_2();
        newObjectContext.a();
        cache.put(object, proxy);
        realmObject = proxy;
      }
    }
    // Each path that completes assigns realmObject, so the result is the cached, found or newly
    // inserted proxy.
    return realmObject;
  }

  /**
   * Creates an unmanaged copy of the object, down to {@code maxDepth}.
   */
  public static CareerEntry n5(CareerEntry realmObject, int currentDepth,
      int maxDepth, Map<a1_2, m_2.a_2<a1_2>> cache) {
    // Returns null once currentDepth passes maxDepth, e.g. depth 3 with maxDepth 2, and for a null
    // source.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    m_2.a_2<a1_2> cachedObject = cache.get(realmObject);
    CareerEntry unmanagedObject;
    // Cache entries pair the depth at which a source was copied (a) with the copy (b). A copy made
    // at the same or a shallower depth is reused as is; one made deeper is refilled and its depth
    // lowered, e.g. a copy first made at depth 2 and met again at depth 1 gives 1 >= 2 false, so
    // its fields are set again and a becomes 1.
    if (cachedObject == null) {
      unmanagedObject = new CareerEntry();
      cache.put(realmObject, new m_2.a_2<>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (CareerEntry) cachedObject.b;
      }
      unmanagedObject = (CareerEntry) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    p0_2 currentRealm = (p0_2) ((m_2) realmObject).X1().e;
    // The schema has no link columns, so copying the 22 values through the plain setters fills the
    // copy completely at any depth.
    unmanagedObject.setCardId(realmObject.getCardId());
    unmanagedObject.setFullName(realmObject.getFullName());
    unmanagedObject.setFullNameReading(realmObject.getFullNameReading());
    unmanagedObject.setCompanyId(realmObject.getCompanyId());
    unmanagedObject.setCompanyName(realmObject.getCompanyName());
    unmanagedObject.setCompanyNameReading(realmObject.getCompanyNameReading());
    unmanagedObject.setDepartment(realmObject.getDepartment());
    unmanagedObject.setTitle(realmObject.getTitle());
    unmanagedObject.setEmail(realmObject.getEmail());
    unmanagedObject.setCompanyPhoneNumber(realmObject.getCompanyPhoneNumber());
    unmanagedObject.setDepartmentNumber(realmObject.getDepartmentNumber());
    unmanagedObject.setDirectLineNumber(realmObject.getDirectLineNumber());
    unmanagedObject.setCompanyFaxNumber(realmObject.getCompanyFaxNumber());
    unmanagedObject.setMobilePhoneNumber(realmObject.getMobilePhoneNumber());
    unmanagedObject.setPostalCode(realmObject.getPostalCode());
    unmanagedObject.setAddress(realmObject.getAddress());
    unmanagedObject.setUrl(realmObject.getUrl());
    unmanagedObject.setEntryStatus(realmObject.getEntryStatus());
    unmanagedObject.setDateFrom(realmObject.getDateFrom());
    unmanagedObject.setDateTo(realmObject.getDateTo());
    unmanagedObject.setPrimary(realmObject.isPrimary());
    unmanagedObject.setDisplayOrder(realmObject.getDisplayOrder());
    return unmanagedObject;
  }

  @Override
  public final String toString() {
    if (!d1_2.k5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmCareer = proxy[");
    {
      stringBuilder.append("{cardId:");
      stringBuilder.append(getCardId());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{fullName:");
      stringBuilder.append(getFullName());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{fullNameReading:");
      stringBuilder.append(getFullNameReading());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{companyId:");
      stringBuilder.append(getCompanyId());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{companyName:");
      stringBuilder.append(getCompanyName());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{companyNameReading:");
      stringBuilder.append(getCompanyNameReading());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{department:");
      stringBuilder.append(getDepartment());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{title:");
      stringBuilder.append(getTitle());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{email:");
      stringBuilder.append(getEmail());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{companyPhoneNumber:");
      stringBuilder.append(getCompanyPhoneNumber());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{departmentNumber:");
      stringBuilder.append(getDepartmentNumber());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{directLineNumber:");
      stringBuilder.append(getDirectLineNumber());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{companyFaxNumber:");
      stringBuilder.append(getCompanyFaxNumber());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{mobilePhoneNumber:");
      stringBuilder.append(getMobilePhoneNumber());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{postalCode:");
      stringBuilder.append(getPostalCode());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{address:");
      stringBuilder.append(getAddress());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{url:");
      stringBuilder.append(getUrl());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{entryStatus:");
      stringBuilder.append(getEntryStatus());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{dateFrom:");
      // A null date prints as the literal "null"; the getter runs twice, once for the test and
      // once for the value.
      stringBuilder.append(getDateFrom() != null ? getDateFrom() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{dateTo:");
      stringBuilder.append(getDateTo() != null ? getDateTo() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{isPrimary:");
      stringBuilder.append(isPrimary());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{displayOrder:");
      stringBuilder.append(getDisplayOrder());
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final o0_2<?> X1() {
    return y;
  }

  @Override
  public final int hashCode() {
    String realmName = y.e.i.c;
    String tableName = y.c.getTable().p();
    long objectKey = y.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;

    n2_2 aCareer = (n2_2) o;

    io.realm.a_2 realm = y.e;
    io.realm.a_2 otherRealm = aCareer.y.e;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.j() != otherRealm.j()) return false;
    if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

    String tableName = y.c.getTable().p();
    String otherTableName = aCareer.y.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return y.c.getObjectKey() == aCareer.y.c.getObjectKey();
  }
}
