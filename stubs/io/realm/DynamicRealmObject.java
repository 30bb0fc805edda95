// Stand-in for io.realm.DynamicRealmObject (Realm; the served AAR is native-only): one stored row seen
// by field name, as a migration sees it.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {

    final Map<String, Object> values = new LinkedHashMap<>();

    private Object value(String fieldName) {
        if (!values.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return values.get(fieldName);
    }

    public int getInt(String fieldName) {
        Object v = value(fieldName);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public void setLong(String fieldName, long value) {
        value(fieldName);
        values.put(fieldName, value);
    }
}
