// Stand-in for io.realm.RealmQuery (Realm; the served AAR is native-only): conditions on the stored
// objects of one class (or on earlier results). Conditions in a row are joined by AND, or() starts an
// alternative (AND binds tighter), beginGroup()/endGroup() bracket.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BiPredicate;

public class RealmQuery<E extends RealmObject> {

    interface Condition {
        boolean test(Object obj);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object obj) {
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition c : all) {
                    if (!c.test(obj)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> type;
    private final RealmStore.ModelInfo info;
    private final List<E> base;
    private final Group root = new Group();
    private final Deque<Group> open = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> type, List<E> base) {
        this.realm = realm;
        this.type = type;
        this.info = RealmStore.model(type);
        this.base = base;
        open.push(root);
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = open.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, final String value) {
        return compare(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, final Integer value) {
        return compare(fieldName, value, false);
    }

    private RealmQuery<E> compare(String fieldName, final Object value, final boolean equal) {
        // The value is not checked against the field's type: an Integer compared with a String
        // field just never matches (or, for notEqualTo, always matches). Realm throws
        // IllegalArgumentException for such a type mismatch.
        final Field f = info.field(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                return valueEquals(info.get(obj, f), value) == equal;
            }
        });
    }

    /** Substring match, case-sensitive; a null field never matches. */
    public RealmQuery<E> contains(String fieldName, final String value) {
        return matchText(fieldName, value, String::contains);
    }

    /** Prefix match, case-sensitive; a null field never matches. */
    public RealmQuery<E> beginsWith(String fieldName, final String value) {
        return matchText(fieldName, value, String::startsWith);
    }

    private RealmQuery<E> matchText(String fieldName, final String value, final BiPredicate<String, String> match) {
        final Field f = info.field(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                Object v = info.get(obj, f);
                return v != null && value != null && match.test(v.toString(), value);
            }
        });
    }

    public RealmQuery<E> in(String fieldName, final String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final Field f = info.field(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                Object v = info.get(obj, f);
                for (String s : values) {
                    if (valueEquals(v, s)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        open.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() <= 1) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        open.pop();
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        List<List<Condition>> alternatives = open.peek().alternatives;
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkQuery();
        return new RealmResults<>(this);
    }

    /** Runs the conditions over the current data. */
    List<E> evaluate() {
        realm.checkQuery();
        if (open.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        List<E> candidates = base != null ? new ArrayList<>(base) : realm.store.all(type);
        List<E> out = new ArrayList<>();
        for (E obj : candidates) {
            if (obj.valid$ && root.test(obj)) {
                out.add(obj);
            }
        }
        return out;
    }

    Realm realm() {
        return realm;
    }

    Class<E> type() {
        return type;
    }

    static boolean valueEquals(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return x.doubleValue() == y.doubleValue();
            }
            return x.longValue() == y.longValue();
        }
        return a.equals(b);
    }
}
