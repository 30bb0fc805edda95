// Stand-in for io.realm.RealmMigration (Realm; the served AAR is native-only): upgrades stored data
// from an older schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
