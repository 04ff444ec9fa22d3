/*
 * Stand-in for Realm's native database, used at run and test time on the JVM: the live result of
 * a query. It runs its query again whenever the in-memory store has changed, so it always shows
 * the current objects (iterators walk a snapshot, as Realm's do). Change listeners are called on
 * the looper of the thread that added them, after each commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final boolean async;
    private List<E> data;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        this.async = async;
    }

    private List<E> current() {
        realm.checkIfValid();
        long now = realm.store.modCount;
        if (data == null || version != now) {
            data = query.evaluate();
            version = now;
        }
        return data;
    }

    List<Object> snapshot() {
        return new ArrayList<>(current());
    }

    public Realm getRealm() {
        realm.checkIfValid();
        return realm;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new ArrayList<>(current()).listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return new ArrayList<>(current()).listIterator(location);
    }

    @Override
    public boolean isLoaded() {
        // Always true in this stub, where each read runs the query at once. Realm's own
        // RealmResults from an async query give false until that query has finished.
        return true;
    }

    @Override
    public boolean load() {
        // Returns true at once and does no work, because results here are never pending. In Realm,
        // load() makes an async query block until it completes.
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public E first() {
        List<E> rows = current();
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> rows = current();
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    @Override
    public E last() {
        List<E> rows = current();
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(rows.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> rows = current();
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, query.clazz, () -> (List<Object>) (List<?>) new ArrayList<>(current()));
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

    // -------------------------------------------------------------------------------- deletes

    private void deleteRows(List<E> rows) {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        realm.store.delete(rows);
    }

    @Override
    public void deleteFromRealm(int location) {
        deleteRows(java.util.Collections.singletonList(current().get(location)));
    }

    @Override
    public boolean deleteFirstFromRealm() {
        List<E> rows = current();
        if (rows.isEmpty()) return false;
        deleteRows(java.util.Collections.singletonList(rows.get(0)));
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        List<E> rows = current();
        if (rows.isEmpty()) return false;
        deleteRows(java.util.Collections.singletonList(rows.get(rows.size() - 1)));
        return true;
    }

    /** Deletes every object in the results; false when there was none. */
    @Override
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(current());
        if (rows.isEmpty()) {
            realm.checkIfInTransaction();
            return false;
        }
        deleteRows(rows);
        return true;
    }

    // ----------------------------------------------------------------------------- aggregates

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

    // ------------------------------------------------------------------------------ listeners

    private void checkListener(Object listener) {
        realm.checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }

    /** Called after commits that change the results; once at the start for async results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        InMemoryStore.Listener entry = realm.store.addListener(realm, this, listener);
        if (async) realm.store.postInitial(entry);
    }

    /** Called first with an INITIAL change set, then after each commit that changes the results. */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.postInitial(realm.store.addListener(realm, this, listener));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.store.removeListeners(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListeners(this, null);
    }
}
