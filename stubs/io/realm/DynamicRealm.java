// Stand-in for io.realm.DynamicRealm (Realm; the served AAR is native-only): stored data by class and
// field name, without the model classes, as a RealmMigration receives it.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
