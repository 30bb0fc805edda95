// Stand-in for io.realm.Realm (Realm; the served AAR is native-only): an object store, one per
// RealmConfiguration name, kept in memory and saved to a file in the app's files dir at each commit.
// It stores, queries, copies and deletes model objects; writes happen inside a write transaction
// (one writer at a time per store). A failed transaction is not rolled back in memory.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forConfiguration(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        // Each call builds a new Realm, so closing one instance leaves the others open; Realm
        // instead returns a reference-counted instance cached per thread and configuration, and
        // really closes it only when every getDefaultInstance call has been matched by close.
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    /** Runs the transaction in a write transaction; if it throws, the write ends and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Changes made before the throw stay in memory and are written by the next commit;
            // Realm instead cancels the transaction, rolling those changes back, before
            // rethrowing.
            store.endWrite();
            throw e;
        }
        commitTransaction();
    }

    public void beginTransaction() {
        checkOpen();
        if (!configuration.isAllowWritesOnUiThread() && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled."
                    + " It can be enabled by setting 'allowWritesOnUiThread(true)'.");
        }
        store.beginWrite();
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.inWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            store.persist();
        } finally {
            store.endWrite();
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        return store.create(clazz, null, false);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.create(clazz, primaryKeyValue, true);
    }

    /** Stores the object and what it links to, replacing stored objects with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.copyOrUpdate(object, new IdentityHashMap<Object, Object>());
    }

    /** An unmanaged deep copy (links and lists copied too) of a stored object. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        checkCopyable(realmObject);
        return copyOut(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> out = new ArrayList<>();
        if (realmObjects == null) {
            return out;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E obj : realmObjects) {
            checkCopyable(obj);
            out.add(copyOut(obj, done));
        }
        return out;
    }

    private void checkCopyable(RealmObject obj) {
        if (obj == null || obj.store$ == null || !obj.valid$) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOut(E obj, IdentityHashMap<Object, Object> done) {
        Object mapped = done.get(obj);
        if (mapped != null) {
            return (E) mapped;
        }
        RealmStore.ModelInfo info = RealmStore.model(obj.getClass());
        E copy = info.newInstance();
        done.put(obj, copy);
        for (Field f : info.fields.values()) {
            Object value = info.get(obj, f);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    list.add(element instanceof RealmObject ? copyOut(element, done) : element);
                }
                info.set(copy, f, list);
            } else if (value instanceof RealmObject) {
                info.set(copy, f, copyOut(value, done));
            } else {
                info.set(copy, f, value);
            }
        }
        return copy;
    }

    @Override
    public void close() {
        if (store.inWrite()) {
            store.endWrite();
        }
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkQuery() {
        checkOpen();
        if (!configuration.isAllowQueriesOnUiThread() && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Queries on the UI thread have been disabled."
                    + " They can be enabled by setting 'allowQueriesOnUiThread(true)'.");
        }
    }
}
