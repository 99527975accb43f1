// Stand-in for Realm's DynamicRealmObject: one stored model object read and written by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;

public class DynamicRealmObject {
    /** The stored model object this view reads and writes. */
    final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    private Object get(String fieldName) {
        return RealmStore.readProperty(row, fieldName);
    }

    private void set(String fieldName, Object value) {
        Field f = RealmStore.field(row.getClass(), fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' not found in class '" + row.getClass().getSimpleName() + "'.");
        }
        RealmStore.write(row, f, value);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    /** The list field's elements, each as a dynamic object. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        Object value = get(fieldName);
        if (value != null) {
            for (Object element : (RealmList<?>) value) {
                list.add(new DynamicRealmObject(element));
            }
        }
        return list;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    /** Stores the objects behind the given dynamic objects as the list field. */
    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<Object> rows = new RealmList<>();
        for (DynamicRealmObject element : list) {
            rows.add(element.row);
        }
        set(fieldName, rows);
    }
}
