// Stand-in for io.realm.RealmObjectSchema (Realm; the served AAR is native-only): the fields of one
// stored class during a migration; adding, removing and transforming fields changes every row.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    final String className;
    final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();
    final List<DynamicRealmObject> rows = new ArrayList<>();
    String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        boolean required = fieldType.isPrimitive();
        // INDEXED is accepted but has no effect here, while Realm adds a search index on the
        // field.
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.REQUIRED) {
                required = true;
            } else if (a == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        fieldTypes.put(fieldName, fieldType);
        Object initial = required ? defaultValue(fieldType) : null;
        for (DynamicRealmObject row : rows) {
            row.values.put(fieldName, initial);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // The objectSchema argument is ignored, so the list's element class is not recorded and
        // existing rows get a plain empty ArrayList; Realm links the new list field to that class.
        fieldTypes.put(fieldName, RealmList.class);
        for (DynamicRealmObject row : rows) {
            row.values.put(fieldName, new ArrayList<Object>());
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fieldTypes.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject row : rows) {
            row.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<>(rows)) {
            function.apply(row);
        }
        return this;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == Integer.class || type == int.class) {
            return 0;
        }
        if (type == Long.class || type == long.class) {
            return 0L;
        }
        if (type == Short.class || type == short.class) {
            return (short) 0;
        }
        if (type == Byte.class || type == byte.class) {
            return (byte) 0;
        }
        if (type == Double.class || type == double.class) {
            return 0d;
        }
        if (type == Float.class || type == float.class) {
            return 0f;
        }
        if (type == Boolean.class || type == boolean.class) {
            return false;
        }
        if (type == String.class) {
            return "";
        }
        return null;
    }
}
