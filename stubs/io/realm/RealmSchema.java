// Stand-in for io.realm.RealmSchema (Realm; the served AAR is native-only): the stored classes of a
// Realm during a migration, by class name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** The schema of a stored class, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }
}
