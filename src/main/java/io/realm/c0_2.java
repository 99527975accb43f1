/*
 * Numeric RealmAny value: a() wraps the stored number c in a NativeRealmAny, and equals compares
 * two such values by longValue.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class c0_2 extends n0_2 {

   public c0_2(Serializable value, q0_2.a_2 type, NativeRealmAny nativeRealmAny) {
      super(value, type, nativeRealmAny);
   }

   public c0_2(Object value, q0_2.a_2 type) {
      super(value, type);
   }

   @Override
   public NativeRealmAny a() {
      Number number = Number.class.cast(c);
      return new NativeRealmAny(number);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null || !c0_2.class.equals(other.getClass())) {
         return false;
      }

      t0_2 realmAnyIntegerOther = (t0_2) other;
      // Example: Integer 5 and Long 5 are equal because both give 5; any class other than c0_2
      // compares unequal.
      return Number.class.cast(this.c).longValue() == realmAnyIntegerOther.d(Number.class).longValue();
   }
}
