/*
 * Stand-in for Realm's native database, used at run and test time on the JVM: a list field of a
 * model. Unmanaged, it is a plain list. Managed (a list field of a stored object), its changes
 * need a write transaction, models added to it are copied into the store, and it can be queried,
 * sorted and deleted from the store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Keeps its elements in one backing list in both modes; the store reference alone decides whether
 * writes are checked and whether models are copied into the store.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<Object> items = new ArrayList<>();
    /** The store that holds the object owning this list, or null while unmanaged. */
    private final InMemoryStore store;

    public RealmList() {
        this.store = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        this.store = null;
        items.addAll(Arrays.asList(objects));
    }

    RealmList(InMemoryStore store) {
        this.store = store;
    }

    List<Object> raw() {
        return items;
    }

    void addRaw(Object object) {
        items.add(object);
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    private void beforeWrite() {
        if (store != null) {
            if (!store.writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
            store.beforeListChange(items);
        }
    }

    private Object accept(E element) {
        // The element type is read from the first element, so an empty managed list of models
        // accepts null here, while Realm rejects null in any managed list of models.
        if (store != null && element == null && !items.isEmpty() && items.get(0) instanceof RealmModel) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        return store == null ? element : store.manage(element);
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public boolean isValid() {
        return store == null || InMemoryStore.find(store.path) == store;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    public Realm getRealm() {
        return store == null ? null : Realm.forStore(store);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        beforeWrite();
        items.add(location, accept(element));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int location, E element) {
        beforeWrite();
        return (E) items.set(location, accept(element));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E remove(int location) {
        beforeWrite();
        return (E) items.remove(location);
    }

    @Override
    public void clear() {
        beforeWrite();
        items.clear();
    }

    public void move(int oldPos, int newPos) {
        beforeWrite();
        items.add(newPos, items.remove(oldPos));
    }

    @Override
    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    @Override
    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(items.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : get(items.size() - 1);
    }

    // ---------------------------------------------------------------- managed-only operations

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        checkManaged();
        // An empty list is queried as Object rather than as its declared model type, as Realm
        // would use, so aggregates cannot tell float fields from integral ones.
        Class<E> clazz = (Class<E>) (items.isEmpty() ? Object.class : items.get(0).getClass());
        return new RealmQuery<>(Realm.forStore(store), clazz, () -> new ArrayList<>(items));
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @Override
    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return where().sort(fieldName1, sortOrder1, fieldName2, sortOrder2).findAll();
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    @Override
    public void deleteFromRealm(int location) {
        checkManaged();
        beforeWrite();
        store.delete(java.util.Collections.singletonList(items.get(location)));
    }

    @Override
    public boolean deleteFirstFromRealm() {
        // An empty unmanaged list returns false here, and the same holds in deleteLastFromRealm,
        // where Realm throws for every unmanaged list; a non-empty unmanaged list throws through
        // checkManaged.
        if (items.isEmpty()) return false;
        deleteFromRealm(0);
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        if (items.isEmpty()) return false;
        deleteFromRealm(items.size() - 1);
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkManaged();
        beforeWrite();
        if (items.isEmpty()) return false;
        store.delete(new ArrayList<>(items));
        items.clear();
        return true;
    }

    @Override
    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    @Override
    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    @Override
    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    @Override
    public double average(String fieldName) {
        return where().average(fieldName);
    }

    @Override
    public Date maxDate(String fieldName) {
        return where().maximumDate(fieldName);
    }

    @Override
    public Date minDate(String fieldName) {
        return where().minimumDate(fieldName);
    }
}
