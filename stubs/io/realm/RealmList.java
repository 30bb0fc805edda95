// Stand-in for io.realm.RealmList (Realm; the served AAR is native-only): a list field of a model. On a
// managed object it is managed too: changes need a write transaction, and an unmanaged object added to
// it is stored (or updates the stored one with the same primary key).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {

    final RealmStore store;
    private final List<E> items = new ArrayList<>();

    public RealmList() {
        this.store = null;
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, store(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, store(element));
    }

    @Override
    public E remove(int index) {
        if (store != null) {
            store.checkWrite();
        }
        modCount++;
        return items.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E store(E element) {
        if (store == null) {
            return element;
        }
        store.checkWrite();
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        if (element instanceof RealmObject) {
            return (E) store.copyOrUpdate((RealmObject) element, new IdentityHashMap<Object, Object>());
        }
        return element;
    }

    /** Used by the store: the list's content after copying an object in. */
    void replaceAll(List<E> newItems) {
        items.clear();
        items.addAll(newItems);
        modCount++;
    }

    /** Used by the store when an object is deleted. */
    void removeReferences(Object obj) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == obj) {
                items.remove(i);
                modCount++;
            }
        }
    }
}
