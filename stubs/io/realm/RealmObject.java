// Stand-in for io.realm.RealmObject (Realm; the served AAR is native-only): base of the model classes.
// A managed object is the stored object itself, so its setters change the stored data directly.
package io.realm;

public abstract class RealmObject {

    transient RealmStore store$;
    transient boolean valid$ = true;

    /** Deletes this managed object; lists holding it drop it. Needs a write transaction. */
    public final void deleteFromRealm() {
        if (store$ == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!valid$) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store$.delete(this);
    }
}
