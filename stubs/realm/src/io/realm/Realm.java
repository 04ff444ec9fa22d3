/*
 * Stand-in for Realm's native database, used at run and test time on the JVM (Realm's native core
 * cannot load there). A Realm is a per-thread, reference-counted handle on the in-memory store of
 * its configuration (InMemoryStore): writes happen inside transactions that hold the store's
 * write lock, are undone by cancelTransaction, and wake the change listeners after commit on the
 * looper thread that added them.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.exceptions.RealmException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Realm's per-thread caching, reference counting, argument checks and error messages are kept,
 * while all data goes to the in-memory store rather than a database file, so a few calls do less
 * than Realm's own, as noted where they occur.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final String TAG = "Realm";
    private static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> THREAD_REALMS = ThreadLocal.withInitial(HashMap::new);
    private static final Map<String, Set<Realm>> OPEN = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RealmAsyncTransaction");
        t.setDaemon(true);
        return t;
    });

    private final RealmConfiguration configuration;
    final InMemoryStore store;
    private int references;
    private volatile boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = InMemoryStore.get(configuration);
    }

    // ------------------------------------------------------------------------- opening, closing

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `RealmConfiguration.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> realms = THREAD_REALMS.get();
        Realm realm = realms.get(configuration.getPath());
        if (realm == null || realm.closed) {
            realm = new Realm(configuration);
            realms.put(configuration.getPath(), realm);
            synchronized (OPEN) {
                OPEN.computeIfAbsent(configuration.getPath(), p -> new HashSet<>()).add(realm);
            }
        }
        realm.references++;
        return realm;
    }

    /** The Realm of this thread on a store, for objects that ask which Realm holds them. */
    static Realm forStore(InMemoryStore store) {
        Realm realm = THREAD_REALMS.get().get(store.path);
        return realm != null && !realm.closed ? realm : getInstance(store.configuration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (OPEN) {
            Set<Realm> open = OPEN.get(configuration.getPath());
            return open == null ? 0 : open.size();
        }
    }

    /** Drops the stored data of a configuration; not allowed while a Realm on it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (getGlobalInstanceCount(configuration) > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                    + "Remove all the open Realms.");
        }
        InMemoryStore.delete(configuration.getPath());
        // This always returns true, whereas Realm returns false when it could not delete every
        // file that belongs to the Realm.
        return true;
    }

    @Override
    public void close() {
        if (closed) {
            Log.w(TAG, "Calling close() on a Realm that is already closed: " + getPath());
            return;
        }
        if (--references > 0) return;
        if (inTransaction) cancelTransaction();
        closed = true;
        THREAD_REALMS.get().remove(getPath(), this);
        synchronized (OPEN) {
            Set<Realm> open = OPEN.get(getPath());
            if (open != null) open.remove(this);
        }
        store.removeListenersOf(this);
    }

    public boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    /**
     * Only the state checks run here; Realm's refresh also moves the instance to the latest data
     * and can call its change listeners, and this stub does neither.
     */
    public void refresh() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    // ------------------------------------------------------------------------------ transactions

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!configuration.isAllowWritesOnUiThread() && Looper.myLooper() != null
                && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by "
                    + "setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RealmException("Error during transaction.", e);
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a background thread with its own Realm, then calls onSuccess or
     * onError on this thread's looper.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction "
                    + "callbacks must be invoked on a thread with a Looper.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        final RealmConfiguration config = configuration;
        final Future<?> future = ASYNC.submit(() -> {
            Throwable error = null;
            Realm bgRealm = Realm.getInstance(config);
            bgRealm.beginTransaction();
            try {
                transaction.execute(bgRealm);
                if (bgRealm.isInTransaction()) bgRealm.commitTransaction();
            } catch (Throwable e) {
                error = e;
                if (bgRealm.isInTransaction()) bgRealm.cancelTransaction();
            } finally {
                bgRealm.close();
            }
            final Throwable failure = error;
            if (handler == null) {
                if (failure != null) Log.e(TAG, "Async transaction failed", failure);
                return;
            }
            handler.post(() -> {
                if (failure == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RealmException("Async transaction failed", failure);
                }
            });
        });
        return new RealmAsyncTask() {
            private volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                future.cancel(true);
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
    }

    // ------------------------------------------------------------------------------------ writes

    private void checkWrite() {
        checkIfValid();
        checkIfInTransaction();
    }

    private void checkHasPrimaryKey(Class<?> clazz) {
        if (InMemoryStore.meta(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return (E) store.createObject(clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return (E) store.createObject(clazz, primaryKeyValue, true);
    }

    /**
     * The import flags are ignored in this stub, while Realm honours
     * ImportFlag.CHECK_SAME_VALUES_BEFORE_SET by skipping fields whose value is unchanged; the
     * other copy and insert overloads ignore them in the same way.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copyToStore(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkHasPrimaryKey(object.getClass());
        return (E) store.copyToStore(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkWrite();
        List<E> result = new ArrayList<>();
        if (objects == null) return result;
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            if (update) checkHasPrimaryKey(object.getClass());
            result.add((E) store.copyToStore(object, update, cache));
        }
        return result;
    }

    public void insert(RealmModel object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.copyToStore(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            store.copyToStore(object, false, cache);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.copyToStore(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            store.copyToStore(object, true, cache);
        }
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return fromJson(clazz, json, false);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkHasPrimaryKey(clazz);
        return fromJson(clazz, json, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E fromJson(Class<E> clazz, JSONObject json, boolean update) {
        checkWrite();
        if (clazz == null || json == null) return null;
        try {
            return (E) store.fromJson(clazz, json, update);
        } catch (JSONException e) {
            throw new RealmException("Could not map Json", e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteClass(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.deleteAll();
    }

    // ------------------------------------------------------------------------------------- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        checkMaxDepth(maxDepth);
        checkValidObject(realmObject);
        return (E) InMemoryStore.detach(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        checkMaxDepth(maxDepth);
        if (realmObjects == null) return new ArrayList<>(0);
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidObject(object);
            copies.add((E) InMemoryStore.detach(object, 0, maxDepth, cache));
        }
        return copies;
    }

    private static void checkMaxDepth(int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
    }

    private void checkValidObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // --------------------------------------------------------------------------------- listeners

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListeners(this, null);
    }
}
