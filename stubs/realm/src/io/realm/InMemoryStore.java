/*
 * Stand-in for Realm's native database, used at run and test time on the JVM (Realm's native core
 * cannot load there). This file holds the objects of one configuration in memory, one table per
 * model class, and does the copying, primary-key, delete, JSON-import and change-notification
 * work that the other stand-in classes (Realm, RealmQuery, RealmResults, RealmList, RealmObject)
 * call. Fields are read and written by reflection; the app is compiled against the real library.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each configuration's objects in memory, keyed by path, with one insertion-ordered table
 * per model class, a primary-key index and an identity set of managed objects, all read and
 * written by reflection through the cached per-class Meta. Writes go through begin, then add,
 * copy, delete or JSON import, then commit or cancel: begin takes writeLock and opens an undo
 * journal, mutations push undo steps, cancel runs them backwards, and commit bumps modCount. After
 * the lock is released, commit posts each registered listener's check to that listener's looper,
 * where a collection listener's last snapshot is diffed by identity into a ChangeSet.
 */
final class InMemoryStore {

    /**
     * Stores live only in this map and only for the life of the JVM: nothing is written to a file
     * at the configuration path, unlike Realm, which keeps each Realm in a file there.
     */
    private static final Map<String, InMemoryStore> STORES = new ConcurrentHashMap<>();

    final String path;
    final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Rows of each model class, in insertion order. */
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    /** Primary key value -> stored object, per class with a primary key. */
    private final Map<Class<?>, Map<Object, Object>> pkIndex = new HashMap<>();
    /** Every stored (managed) object, by identity. */
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Bumped on every write, so live results know when to run their query again. */
    volatile long modCount;
    /** Undo steps of the open write transaction, run backwards on cancel. */
    private List<Runnable> journal;
    /** Rows that the open write transaction wrote over, to equal values too: Realm reports them as changed. */
    private Set<Object> written;
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private InMemoryStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.path = configuration.getPath();
    }

    static InMemoryStore get(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getPath(), p -> new InMemoryStore(configuration));
    }

    static InMemoryStore find(String path) {
        return STORES.get(path);
    }

    /**
     * Only drops the in-memory store for the path, whereas Realm.deleteRealm removes the Realm's
     * files on disk; any object still held keeps its realmStore reference.
     */
    static boolean delete(String path) {
        return STORES.remove(path) != null;
    }

    /** The store that holds this object, or null when it is unmanaged. */
    static InMemoryStore storeOf(Object object) {
        if (object == null) return null;
        for (InMemoryStore store : STORES.values()) {
            synchronized (store) {
                if (store.managed.contains(object)) return store;
            }
        }
        return null;
    }

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    @SuppressWarnings("unchecked")
    synchronized Set<Class<? extends RealmModel>> modelClasses() {
        Set<Class<? extends RealmModel>> classes = new java.util.LinkedHashSet<>();
        for (Class<?> c : tables.keySet()) classes.add((Class<? extends RealmModel>) c);
        return Collections.unmodifiableSet(classes);
    }

    synchronized boolean isEmpty() {
        return managed.isEmpty();
    }

    // ----------------------------------------------------------------------------- transactions

    void begin() {
        writeLock.lock();
        synchronized (this) {
            journal = new ArrayList<>();
            written = Collections.newSetFromMap(new IdentityHashMap<>());
        }
    }

    void commit() {
        Set<Object> wrote;
        synchronized (this) {
            journal = null;
            wrote = written;
            written = null;
            modCount++;
        }
        writeLock.unlock();
        notifyListeners(wrote);
    }

    void cancel() {
        synchronized (this) {
            if (journal != null) {
                for (int i = journal.size() - 1; i >= 0; i--) journal.get(i).run();
            }
            journal = null;
            written = null;
            modCount++;
        }
        writeLock.unlock();
    }

    private void record(Class<?> clazz, Runnable undo) {
        modCount++;
        if (journal != null) journal.add(undo);
    }

    // ------------------------------------------------------------------------------- model data

    static final class Meta {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        /** The @Ignore fields: what an object holds outside the database. */
        final List<Field> ignored = new ArrayList<>();
        Field primaryKey;
        Constructor<?> constructor;

        Meta(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class) || f.isAnnotationPresent(LinkingObjects.class)) {
                        if (!Modifier.isStatic(m) && f.isAnnotationPresent(Ignore.class)) {
                            f.setAccessible(true);
                            ignored.add(f);
                        }
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    RealmField rf = f.getAnnotation(RealmField.class);
                    if (rf != null) {
                        String n = rf.name().isEmpty() ? rf.value() : rf.name();
                        if (!n.isEmpty()) byName.putIfAbsent(n, f);
                    }
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
            }
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            return f;
        }

        Object newInstance() {
            if (constructor == null) {
                throw new RealmException("Could not create an instance of " + clazz.getName()
                        + ": a public no-argument constructor is required.");
            }
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + clazz.getName(), e);
            }
        }
    }

    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();

    static Meta meta(Class<?> clazz) {
        return METAS.computeIfAbsent(clazz, Meta::new);
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    /** Element class of a RealmList field, or null when it is not a list of models. */
    static Class<?> listElement(Field f) {
        if (!RealmList.class.isAssignableFrom(f.getType())) return null;
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) return (Class<?>) a;
            if (a instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) a).getRawType();
        }
        return Object.class;
    }

    static Object pkKey(Object value) {
        if (value instanceof Number && !(value instanceof Double) && !(value instanceof Float)) {
            return ((Number) value).longValue();
        }
        return value;
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Object value) {
        Meta meta = meta(clazz);
        Map<Object, Object> index = pkIndex.get(meta.clazz);
        if (index == null) return null;
        Object key = pkKey(value);
        Object found = index.get(key);
        if (found != null && !java.util.Objects.equals(pkKey(read(meta.primaryKey, found)), key)) {
            // The key of a stored object was changed through its setter: index it again.
            index.clear();
            for (Object o : tables.get(meta.clazz)) index.put(pkKey(read(meta.primaryKey, o)), o);
            found = index.get(key);
        }
        return found;
    }

    // ------------------------------------------------------------------------ adding and copying

    private synchronized void add(Object object) {
        Meta meta = meta(object.getClass());
        List<Object> rows = tables.computeIfAbsent(meta.clazz, c -> new ArrayList<>());
        rows.add(object);
        managed.add(object);
        if (object instanceof RealmObject) ((RealmObject) object).realmStore = this;
        if (meta.primaryKey != null) {
            pkIndex.computeIfAbsent(meta.clazz, c -> new HashMap<>()).put(pkKey(read(meta.primaryKey, object)), object);
        }
        record(meta.clazz, () -> {
            rows.remove(object);
            managed.remove(object);
            if (object instanceof RealmObject) ((RealmObject) object).realmStore = null;
            if (meta.primaryKey != null) pkIndex.get(meta.clazz).remove(pkKey(read(meta.primaryKey, object)));
        });
    }

    /**
     * Copies an unmanaged object (and the unmanaged objects it links to) into this store and
     * returns the stored object. With update, an object whose primary key is already stored is
     * overwritten in place; without it, that is a primary-key violation.
     */
    synchronized Object copyToStore(Object source, boolean update, Map<Object, Object> cache) {
        if (source == null) return null;
        if (managed.contains(source)) return source;
        if (source instanceof RealmObject && ((RealmObject) source).realmStore == this) {
            // A deleted object, as Realm does, can't be inserted again.
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        Object done = cache.get(source);
        if (done != null) return done;
        Meta meta = meta(source.getClass());
        Object target = null;
        if (meta.primaryKey != null) {
            Object key = read(meta.primaryKey, source);
            Object existing = findByPrimaryKey(meta.clazz, key);
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                            + " .(" + meta.clazz.getSimpleName() + ")");
                }
                target = existing;
            }
        }
        boolean isNew = target == null;
        // The stored object is a plain instance of the model class made through its no-argument
        // constructor, not a generated proxy subclass as Realm returns, so its field values are
        // read and written directly by reflection.
        if (isNew) target = meta.newInstance();
        cache.put(source, target);
        if (!isNew) {
            saveFields(meta, target);
            forgetIgnored(meta, target);
        }
        for (Field f : meta.fields) {
            write(f, target, copyValue(f, read(f, source), update, cache));
        }
        if (isNew) add(target);
        return target;
    }

    /**
     * An update overwrites a stored object, and a query hands it out: its @Ignore fields are not kept, as Realm hands
     * out fresh objects after a write and to each query (a value that a screen worked out from the old fields and kept
     * there is worked out again).
     */
    static void forgetIgnored(Meta meta, Object target) {
        if (meta.ignored.isEmpty()) return;
        Object fresh = meta.newInstance();
        for (Field f : meta.ignored) write(f, target, read(f, fresh));
    }

    private void saveFields(Meta meta, Object target) {
        Object[] old = new Object[meta.fields.size()];
        for (int i = 0; i < old.length; i++) old[i] = read(meta.fields.get(i), target);
        if (written != null) written.add(target);
        record(meta.clazz, () -> {
            for (int i = 0; i < old.length; i++) write(meta.fields.get(i), target, old[i]);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyValue(Field f, Object value, boolean update, Map<Object, Object> cache) {
        if (value == null) {
            return RealmList.class.isAssignableFrom(f.getType()) ? new RealmList<>(this) : null;
        }
        if (value instanceof RealmModel) return copyToStore(value, update, cache);
        if (value instanceof List) {
            RealmList list = new RealmList<>(this);
            for (Object o : (List<?>) value) {
                list.addRaw(o instanceof RealmModel ? copyToStore(o, update, cache) : o);
            }
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    /** Adds an object to a managed list: unmanaged models are copied in first. */
    Object manage(Object element) {
        if (!(element instanceof RealmModel)) return element;
        boolean update = meta(element.getClass()).primaryKey != null;
        return copyToStore(element, update, new IdentityHashMap<>());
    }

    synchronized Object createObject(Class<?> clazz, Object primaryKey, boolean withKey) {
        Meta meta = meta(clazz);
        if (meta.primaryKey != null && !withKey) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use"
                    + " 'createObject(Class<E>, Object)' instead.");
        }
        if (meta.primaryKey == null && withKey) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key; use createObject(Class<E>).");
        }
        Object object = meta.newInstance();
        for (Field f : meta.fields) {
            if (RealmList.class.isAssignableFrom(f.getType())) write(f, object, new RealmList<>(this));
        }
        if (withKey) {
            if (findByPrimaryKey(clazz, primaryKey) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey
                        + " .(" + clazz.getSimpleName() + ")");
            }
            write(meta.primaryKey, object, convert(primaryKey, meta.primaryKey.getType()));
        }
        add(object);
        return object;
    }

    /** A detached (unmanaged) deep copy, following links down to maxDepth. */
    static Object detach(Object source, int depth, int maxDepth, Map<Object, Object> cache) {
        if (source == null) return null;
        Object done = cache.get(source);
        if (done != null) return done;
        Meta meta = meta(source.getClass());
        Object copy = meta.newInstance();
        cache.put(source, copy);
        for (Field f : meta.fields) {
            Object value = read(f, source);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? detach(value, depth + 1, maxDepth, cache) : null;
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                if (listElement(f) == null || !isModel(listElement(f)) || depth < maxDepth) {
                    for (Object o : (List<?>) value) {
                        list.add(o instanceof RealmModel ? detach(o, depth + 1, maxDepth, cache) : o);
                    }
                }
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            write(f, copy, value);
        }
        return copy;
    }

    // --------------------------------------------------------------------------------- deleting

    /** Removes the objects from their tables and from every link and list that points at them. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) if (o != null && managed.contains(o)) gone.add(o);
        if (gone.isEmpty()) return;
        Set<Class<?>> classes = new HashSet<>();
        for (Object o : gone) classes.add(meta(o.getClass()).clazz);
        for (Class<?> c : classes) {
            List<Object> rows = tables.get(c);
            List<Object> before = new ArrayList<>(rows);
            rows.removeIf(gone::contains);
            Meta meta = meta(c);
            Map<Object, Object> index = pkIndex.get(c);
            Map<Object, Object> indexBefore = index == null ? null : new HashMap<>(index);
            if (index != null) index.values().removeIf(gone::contains);
            record(c, () -> {
                rows.clear();
                rows.addAll(before);
                if (index != null) {
                    index.clear();
                    index.putAll(indexBefore);
                }
            });
        }
        managed.removeAll(gone);
        journalAdd(() -> managed.addAll(gone));
        // Links and lists that point at a deleted object lose it, as Realm does.
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            Meta meta = meta(table.getKey());
            for (Field f : meta.fields) {
                boolean link = isModel(f.getType());
                Class<?> element = listElement(f);
                if (!link && (element == null || !isModel(element))) continue;
                for (Object row : table.getValue()) {
                    Object value = read(f, row);
                    if (link && gone.contains(value)) {
                        write(f, row, null);
                        record(meta.clazz, () -> write(f, row, value));
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        List<Object> before = new ArrayList<>(list.raw());
                        if (list.raw().removeIf(gone::contains)) {
                            record(meta.clazz, () -> {
                                list.raw().clear();
                                list.raw().addAll(before);
                            });
                        }
                    }
                }
            }
        }
    }

    /** Keeps the contents of a managed list before the app changes it, for cancelTransaction. */
    synchronized void beforeListChange(List<Object> items) {
        modCount++;
        List<Object> before = new ArrayList<>(items);
        journalAdd(() -> {
            items.clear();
            items.addAll(before);
        });
    }

    private void journalAdd(Runnable undo) {
        if (journal != null) journal.add(undo);
    }

    synchronized void deleteClass(Class<?> clazz) {
        delete(rows(meta(clazz).clazz));
    }

    synchronized void deleteAll() {
        List<Object> all = new ArrayList<>(managed);
        delete(all);
    }

    // ------------------------------------------------------------------------------ JSON import

    /**
     * Builds an object from JSON, using the model's field names as keys (not any serializer
     * names). With update, an object whose primary key is stored gets only the keys present in the
     * JSON; other fields keep their values.
     */
    synchronized Object fromJson(Class<?> clazz, JSONObject json, boolean update) throws JSONException {
        Meta meta = meta(clazz);
        Object target = null;
        if (meta.primaryKey != null) {
            Object key = json.has(meta.primaryKey.getName()) && !json.isNull(meta.primaryKey.getName())
                    ? convert(json.get(meta.primaryKey.getName()), meta.primaryKey.getType()) : null;
            target = findByPrimaryKey(clazz, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " .(" + clazz.getSimpleName() + ")");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = meta.newInstance();
            for (Field f : meta.fields) {
                if (RealmList.class.isAssignableFrom(f.getType()) && read(f, target) == null) {
                    write(f, target, new RealmList<>(this));
                }
            }
        } else {
            saveFields(meta, target);
            forgetIgnored(meta, target);
        }
        for (Field f : meta.fields) {
            String name = f.getName();
            if (!json.has(name)) continue;
            if (json.isNull(name)) {
                write(f, target, RealmList.class.isAssignableFrom(f.getType()) ? new RealmList<>(this) : null);
            } else if (isModel(f.getType())) {
                write(f, target, fromJson(f.getType(), json.getJSONObject(name), update));
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                JSONArray array = json.getJSONArray(name);
                Class<?> element = listElement(f);
                RealmList<Object> list = new RealmList<>(this);
                for (int i = 0; i < array.length(); i++) {
                    list.addRaw(isModel(element) ? fromJson(element, array.getJSONObject(i), update)
                            : convert(array.get(i), element));
                }
                write(f, target, list);
            } else {
                write(f, target, convert(json.get(name), f.getType()));
            }
        }
        if (isNew) {
            if (meta.primaryKey != null) {
                Object key = read(meta.primaryKey, target);
                if (findByPrimaryKey(clazz, key) != null) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                }
            }
            add(target);
        }
        return target;
    }

    static Object convert(Object value, Class<?> type) {
        if (value == null || value == JSONObject.NULL) return null;
        if (type.isInstance(value)) return value;
        if (type == String.class) return value.toString();
        if (value instanceof String && Number.class.isAssignableFrom(box(type))) {
            value = Double.valueOf((String) value);
        }
        Class<?> t = box(type);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == Long.class) return n.longValue();
            if (t == Integer.class) return n.intValue();
            if (t == Short.class) return n.shortValue();
            if (t == Byte.class) return n.byteValue();
            if (t == Double.class) return n.doubleValue();
            if (t == Float.class) return n.floatValue();
            if (t == Date.class) return new Date(n.longValue());
            if (t == Boolean.class) return n.intValue() != 0;
        }
        if (t == Boolean.class) return Boolean.valueOf(value.toString());
        if (t == Date.class) {
            String s = value.toString();
            int open = s.indexOf('('), close = s.indexOf(')');
            return new Date(Long.parseLong(open >= 0 && close > open ? s.substring(open + 1, close) : s));
        }
        return value;
    }

    static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    // ---------------------------------------------------------------------------- notifications

    /** A change listener, called on the looper of the thread that added it. */
    static final class Listener {
        final Realm owner;
        final Object target;
        final Object listener;
        final Handler handler;
        /** The rows last delivered, and the field values each had then. */
        List<Object> last;
        Map<Object, List<Object>> values;

        void remember(List<Object> rows) {
            last = rows;
            values = new IdentityHashMap<>();
            for (Object row : rows) values.put(row, fieldValues(row));
        }

        Listener(Realm owner, Object target, Object listener) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
            }
            this.owner = owner;
            this.target = target;
            this.listener = listener;
            this.handler = new Handler(looper);
        }
    }

    Listener addListener(Realm owner, Object target, Object listener) {
        Listener entry = new Listener(owner, target, listener);
        if (target instanceof RealmResults) entry.remember(((RealmResults<?>) target).snapshot());
        listeners.add(entry);
        return entry;
    }

    void removeListeners(Object target, Object listener) {
        for (Listener l : listeners) {
            if (l.target == target && (listener == null || l.listener == listener)) listeners.remove(l);
        }
    }

    void removeListenersOf(Realm owner) {
        for (Listener l : listeners) if (l.owner == owner) listeners.remove(l);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    /**
     * A row's field values, lists copied, for telling later whether the row has changed. A linked row stands by its
     * own field values, as Realm counts a change to a linked row's fields as a change to the row.
     */
    static List<Object> fieldValues(Object row) {
        return fieldValues(row, true);
    }

    private static List<Object> fieldValues(Object row, boolean links) {
        List<Object> values = new ArrayList<>();
        for (Field f : meta(row.getClass()).fields) {
            Object v = read(f, row);
            values.add(v instanceof List ? new ArrayList<>((List<?>) v)
                    : v instanceof byte[] ? java.nio.ByteBuffer.wrap((byte[]) v)
                    : links && v instanceof RealmModel ? fieldValues(v, false) : v);
        }
        return values;
    }

    private void notifyListeners(Set<Object> wrote) {
        for (Listener l : listeners) {
            l.handler.post(() -> {
                if (!listeners.contains(l) || l.owner.isClosed()) return;
                if (l.target instanceof Realm) {
                    ((RealmChangeListener) l.listener).onChange(l.target);
                    return;
                }
                RealmResults<?> results = (RealmResults<?>) l.target;
                List<Object> now = results.snapshot();
                ChangeSet set = ChangeSet.diff(l.last, now, l.values, wrote);
                l.remember(now);
                if (set.isEmpty()) return;
                if (l.listener instanceof OrderedRealmCollectionChangeListener) {
                    ((OrderedRealmCollectionChangeListener) l.listener).onChange(results, set);
                } else {
                    ((RealmChangeListener) l.listener).onChange(results);
                }
            });
        }
    }

    /** Posts the first delivery of a listener: INITIAL for a collection listener. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void postInitial(Listener l) {
        l.handler.post(() -> {
            if (!listeners.contains(l) || l.owner.isClosed()) return;
            l.remember(((RealmResults<?>) l.target).snapshot());
            if (l.listener instanceof OrderedRealmCollectionChangeListener) {
                ((OrderedRealmCollectionChangeListener) l.listener).onChange(l.target, ChangeSet.INITIAL);
            } else {
                ((RealmChangeListener) l.listener).onChange(l.target);
            }
        });
    }

    /** The change set given to collection listeners, made by comparing two lists of rows. */
    static final class ChangeSet implements OrderedCollectionChangeSet {
        /**
         * An INITIAL change set has empty deletion, insertion and change arrays, as Realm's
         * INITIAL state does.
         */
        static final ChangeSet INITIAL = new ChangeSet(State.INITIAL, new int[0], new int[0], new int[0]);
        final State state;
        final int[] deletions, insertions, changes;

        ChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
            this.state = state;
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        /** Rows are matched by identity; a kept row is changed when it was written or a field value differs. */
        static ChangeSet diff(List<Object> before, List<Object> after, Map<Object, List<Object>> oldValues,
                Set<Object> written) {
            Set<Object> inAfter = Collections.newSetFromMap(new IdentityHashMap<>());
            inAfter.addAll(after);
            Map<Object, Integer> oldRank = new IdentityHashMap<>();
            List<Integer> ins = new ArrayList<>(), chg = new ArrayList<>(), del = new ArrayList<>();
            for (int i = 0; i < before.size(); i++) {
                if (inAfter.contains(before.get(i))) oldRank.put(before.get(i), oldRank.size());
                else del.add(i);
            }
            int rank = 0;
            for (int i = 0; i < after.size(); i++) {
                Object o = after.get(i);
                Integer was = oldRank.get(o);
                if (was == null) {
                    ins.add(i);
                } else if (was != rank++ || written.contains(o) || !fieldValues(o).equals(oldValues.get(o))) {
                    // A kept row counts as changed when it was written, a field differs or it moved among the kept rows.
                    chg.add(i);
                }
            }
            return new ChangeSet(State.UPDATE, ints(del), ints(ins), ints(chg));
        }

        private static int[] ints(List<Integer> list) {
            int[] a = new int[list.size()];
            for (int i = 0; i < a.length; i++) a[i] = list.get(i);
            return a;
        }

        boolean isEmpty() {
            return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
        }

        private static Range[] ranges(int[] indices) {
            List<Range> ranges = new ArrayList<>();
            int i = 0;
            while (i < indices.length) {
                int start = indices[i], length = 1;
                while (i + length < indices.length && indices[i + length] == start + length) length++;
                ranges.add(new Range(start, length));
                i += length;
            }
            return ranges.toArray(new Range[0]);
        }

        @Override public State getState() { return state; }
        @Override public int[] getDeletions() { return deletions.clone(); }
        @Override public int[] getInsertions() { return insertions.clone(); }
        @Override public int[] getChanges() { return changes.clone(); }
        @Override public Range[] getDeletionRanges() { return ranges(deletions); }
        @Override public Range[] getInsertionRanges() { return ranges(insertions); }
        @Override public Range[] getChangeRanges() { return ranges(changes); }
        @Override public Throwable getError() { return null; }
    }
}
