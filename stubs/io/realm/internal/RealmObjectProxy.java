// Stand-in for io.realm.internal.RealmObjectProxy (Realm; the served AAR is native-only): the mark of a
// generated proxy class. This object store keeps the model objects themselves, so none implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
