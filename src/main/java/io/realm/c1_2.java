/*
 * Object-kind RealmAny value that holds a RealmModel in d and its class in c. It is built either
 * from an object in hand or by fetching, through realm.d, the row a NativeRealmAny points to.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

public class c1_2 extends t0_2 {

   public final RealmModel d;
   public final Class<? extends RealmModel> c;

   public c1_2(RealmModel value) {
      super(q0_2.a_2.OBJECT);

      this.d = value;
      // value must be non-null because getClass is called on it; for a proxy instance, c is the
      // proxy class, which c() maps back.
      this.c = value.getClass();
   }

   public <T extends RealmModel> c1_2(BaseRealm realm, NativeRealmAny nativeRealmAny, Class<T> modelClass) {
      super(q0_2.a_2.OBJECT, nativeRealmAny);

      this.c = modelClass;
      this.d = realm.d(modelClass, nativeRealmAny.getRealmModelRowKey(), Collections.<String>emptyList());
   }

   @Override
   public NativeRealmAny a() {
      // Only managed proxies can be converted; a plain model instance throws
      // IllegalStateException.
      if (!(d instanceof RealmObjectProxy)) {
         throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
      }
      RealmObjectProxy realmObjectProxy = RealmObjectProxy.class.cast(this.d);
      return new NativeRealmAny(realmObjectProxy);
   }

   @Override
   public Class<?> c() {
      // A proxy class is reported as its superclass, so a b6_2 instance reports zalnemex.Template.
      if (RealmObjectProxy.class.isAssignableFrom(c)) {
         return c.getSuperclass();
      }
      return c;
   }

   @Override
   public <T> T d(Class<T> clazz) {
      return clazz.cast(d);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null || !getClass().equals(other.getClass())) {
         return false;
      }

      c1_2 valueOther = (c1_2) other;
      if (d == null) {
         return valueOther.d == null;
      }

      // Equality and hashCode both defer to the held object, so two managed proxies compare by
      // their own equals rule.
      return d.equals(valueOther.d);
   }

   @Override
   public int hashCode() {
      return d.hashCode();
   }

   public String toString() {
      return d.toString();
   }
}
