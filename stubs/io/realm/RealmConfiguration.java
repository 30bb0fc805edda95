// Stand-in for io.realm.RealmConfiguration (Realm; the served AAR is native-only): which store a Realm
// opens (by name), its schema version and migration.
package io.realm;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    boolean isAllowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String name) {
            if (name == null || name.length() == 0) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // A null migration is stored here, and load then throws when the schema version rises;
            // Realm's builder rejects null at once with IllegalArgumentException.
            this.migration = migration;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.allowWritesOnUiThread = allow;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            this.allowQueriesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
