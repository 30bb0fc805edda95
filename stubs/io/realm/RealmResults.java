// Stand-in for io.realm.RealmResults (Realm; the served AAR is native-only): the objects a query found.
// Live like Realm's: after objects are added or deleted it runs its query again.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements RandomAccess {

    private final RealmQuery<E> query;
    private List<E> items;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        refresh();
    }

    private List<E> refresh() {
        long current = query.realm().store.version();
        if (items == null || current != version) {
            items = query.evaluate();
            version = current;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return refresh().get(location);
    }

    @Override
    public int size() {
        return refresh().size();
    }

    /** A query over these results only. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm(), query.type(), new ArrayList<>(refresh()));
    }

    /** Deletes every object in the results. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        query.realm().store.checkWrite();
        List<E> all = new ArrayList<>(refresh());
        for (E obj : all) {
            if (obj.valid$) {
                obj.deleteFromRealm();
            }
        }
        return !all.isEmpty();
    }

    /** The sum of a number field: a Long for whole numbers, a Double otherwise. */
    public Number sum(String fieldName) {
        RealmStore.ModelInfo info = RealmStore.model(query.type());
        Field f = info.field(fieldName);
        Class<?> t = f.getType();
        boolean decimal = t == float.class || t == double.class || t == Float.class || t == Double.class;
        if (!decimal && !(t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        long whole = 0;
        double real = 0;
        for (E obj : refresh()) {
            Object v = info.get(obj, f);
            if (v instanceof Number) {
                if (decimal) {
                    real += ((Number) v).doubleValue();
                } else {
                    whole += ((Number) v).longValue();
                }
            }
        }
        return decimal ? (Number) real : (Number) whole;
    }
}
