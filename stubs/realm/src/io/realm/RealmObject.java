/*
 * Stand-in for Realm's native database, used at run and test time on the JVM: the base class of
 * the app's models. A model is managed once it is stored in an in-memory store (InMemoryStore);
 * the store it belongs to is kept in a transient field that Gson and the store itself skip.
 */
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /** The store this object was added to, or null while it is unmanaged. */
    transient InMemoryStore realmStore;

    public RealmObject() {
    }

    static InMemoryStore storeOf(RealmModel object) {
        if (object instanceof RealmObject) return ((RealmObject) object).realmStore;
        return InMemoryStore.storeOf(object);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.isManaged(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate "
                    + "RealmObjects with Realm.createObject()");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.delete(Collections.singletonList(object));
    }

    public final boolean isValid() {
        return isValid(this);
    }

    /** True for unmanaged objects, and for managed ones that are still stored. */
    public static <E extends RealmModel> boolean isValid(E object) {
        InMemoryStore store = storeOf(object);
        return object != null && (store == null || store.isManaged(object));
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return storeOf(object) != null;
    }

    public final boolean isLoaded() {
        return true;
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public static <E extends RealmModel> boolean load(E object) {
        return true;
    }

    public Realm getRealm() {
        return getRealm(this);
    }

    /** The calling thread's Realm of the store that holds the object; null when unmanaged. */
    public static Realm getRealm(RealmModel model) {
        if (model == null) {
            throw new IllegalArgumentException("'model' is null.");
        }
        InMemoryStore store = storeOf(model);
        return store == null ? null : Realm.forStore(store);
    }
}
