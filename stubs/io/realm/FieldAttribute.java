// Stand-in for io.realm.FieldAttribute (Realm; the served AAR is native-only): extra properties of a
// field added through RealmObjectSchema.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
