/*
 * Stand-in for Realm's native database, used at run and test time on the JVM: a query over the
 * objects of one model class in the in-memory store (or over a RealmResults / managed RealmList).
 * Conditions read the fields by reflection; a dotted name follows links, and through a list it
 * matches when any element matches, as Realm does. Conditions are joined by AND, or() starts an
 * alternative, not() negates the next condition or group, and sort/distinct/limit apply in the
 * order they were called.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * Stores each condition as a Java predicate and each sort, distinct or limit as a list transform,
 * and evaluate applies them to a fresh read of the rows every time a result is asked for. Groups
 * form a stack whose top group receives new conditions; endGroup closes the top group and adds it
 * to its parent as a single condition.
 */
public class RealmQuery<E> {

    /** A group of conditions: alternatives (OR) of conjunctions (AND). */
    private static final class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> branches = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            branches.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object row) {
            for (List<Predicate<Object>> branch : branches) {
                boolean all = true;
                for (Predicate<Object> p : branch) {
                    if (!p.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        }
    }

    private final Realm realm;
    final Class<E> clazz;
    private final Supplier<List<Object>> source;
    private final List<Group> groups = new ArrayList<>();
    private boolean pendingNot;
    private final List<java.util.function.UnaryOperator<List<Object>>> descriptors = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.add(new Group(false));
    }

    /** Runs the query: filter, then sort/distinct/limit. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing an endGroup() for a beginGroup().");
        }
        List<Object> rows = source == null ? realm.store.rows(clazz) : source.get();
        List<Object> result = new ArrayList<>();
        Group root = groups.get(0);
        for (Object row : rows) {
            if (!root.test(row)) continue;
            InMemoryStore.forgetIgnored(InMemoryStore.meta(row.getClass()), row);
            result.add(row);
        }
        for (java.util.function.UnaryOperator<List<Object>> d : descriptors) result = d.apply(result);
        return (List<E>) result;
    }

    // ----------------------------------------------------------------------- building conditions

    private RealmQuery<E> add(Predicate<Object> condition) {
        Predicate<Object> c = pendingNot ? condition.negate() : condition;
        pendingNot = false;
        List<List<Predicate<Object>>> branches = groups.get(groups.size() - 1).branches;
        branches.get(branches.size() - 1).add(c);
        return this;
    }

    /** The values that a (dotted) field name reaches from a row; a list fans out. */
    static List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Field f = InMemoryStore.meta(o.getClass()).field(name);
                Object v = InMemoryStore.read(f, o);
                if (v instanceof List && InMemoryStore.isModel(InMemoryStore.listElement(f))) {
                    next.addAll((List<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private RealmQuery<E> any(String field, Predicate<Object> test) {
        // Field names are resolved only while rows are tested, so with no rows an unknown field
        // name raises nothing, and an equality value of the wrong type simply fails to match.
        // Realm throws IllegalArgumentException for either case as soon as the condition is added.
        return add(row -> {
            for (Object v : values(row, field)) if (test.test(v)) return true;
            return false;
        });
    }

    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) a).equalsIgnoreCase((String) b) : a.equals(b);
        }
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> eq(String field, Object value, Case casing) {
        return any(field, v -> same(v, value, casing));
    }

    private RealmQuery<E> neq(String field, Object value, Case casing) {
        return any(field, v -> !same(v, value, casing));
    }

    private RealmQuery<E> in(String field, Object[] values, Case casing) {
        if (values == null || values.length == 0) return alwaysFalse();
        return any(field, v -> {
            for (Object value : values) if (same(v, value, casing)) return true;
            return false;
        });
    }

    private RealmQuery<E> cmp(String field, Object value, Predicate<Integer> accept) {
        return any(field, v -> v != null && value != null && accept.test(compare(v, value)));
    }

    private RealmQuery<E> text(String field, String value, Case casing, java.util.function.BiPredicate<String, String> test) {
        if (value == null) throw new IllegalArgumentException("Non-null 'value' required.");
        boolean insensitive = casing == Case.INSENSITIVE;
        String needle = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return any(field, v -> v instanceof String
                && test.test(insensitive ? ((String) v).toLowerCase(Locale.ROOT) : (String) v, needle));
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) { return eq(fieldName, value, casing); }
    public RealmQuery<E> equalTo(String fieldName, Byte value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, byte[] value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Short value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Float value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return eq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> equalTo(String fieldName, Date value) { return eq(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) { return neq(fieldName, value, casing); }
    public RealmQuery<E> notEqualTo(String fieldName, Byte value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, byte[] value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Short value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Long value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Double value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Float value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) { return neq(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> notEqualTo(String fieldName, Date value) { return neq(fieldName, value, Case.SENSITIVE); }

    public RealmQuery<E> in(String fieldName, String[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, String[] values, Case casing) { return in(fieldName, (Object[]) values, casing); }
    public RealmQuery<E> in(String fieldName, Byte[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Short[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Integer[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Long[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Double[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Float[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Boolean[] values) { return in(fieldName, values, Case.SENSITIVE); }
    public RealmQuery<E> in(String fieldName, Date[] values) { return in(fieldName, values, Case.SENSITIVE); }

    public RealmQuery<E> greaterThan(String fieldName, int value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, long value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, double value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, float value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c > 0); }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) { return cmp(fieldName, value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) { return cmp(fieldName, value, c -> c >= 0); }

    public RealmQuery<E> lessThan(String fieldName, int value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, long value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, double value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, float value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c < 0); }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return cmp(fieldName, value, c -> c <= 0); }

    private RealmQuery<E> range(String fieldName, Object from, Object to) {
        return any(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, long from, long to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, double from, double to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, float from, float to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Date from, Date to) { return range(fieldName, from, to); }

    public RealmQuery<E> contains(String fieldName, String value) { return contains(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> contains(String fieldName, String value, Case casing) { return text(fieldName, value, casing, String::contains); }
    public RealmQuery<E> beginsWith(String fieldName, String value) { return beginsWith(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) { return text(fieldName, value, casing, String::startsWith); }
    public RealmQuery<E> endsWith(String fieldName, String value) { return endsWith(fieldName, value, Case.SENSITIVE); }
    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) { return text(fieldName, value, casing, String::endsWith); }
    public RealmQuery<E> like(String fieldName, String value) { return like(fieldName, value, Case.SENSITIVE); }

    /** '*' matches any run of characters and '?' one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(),
                casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL : Pattern.DOTALL);
        return any(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    /** A zero-length string, byte array or list. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return add(row -> {
            for (Object v : rawValues(row, fieldName)) if (emptyValue(v)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(row -> {
            for (Object v : rawValues(row, fieldName)) if (v != null && !emptyValue(v)) return true;
            return false;
        });
    }

    /** Like values(), but a list at the end of the path is kept whole. */
    private static List<Object> rawValues(Object row, String path) {
        int dot = path.lastIndexOf('.');
        List<Object> owners = dot < 0 ? Collections.singletonList(row) : values(row, path.substring(0, dot));
        String name = path.substring(dot + 1);
        List<Object> result = new ArrayList<>();
        for (Object o : owners) {
            result.add(o == null ? null : InMemoryStore.read(InMemoryStore.meta(o.getClass()).field(name), o));
        }
        return result;
    }

    private static boolean emptyValue(Object v) {
        return v == null ? false : v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] ? ((byte[]) v).length == 0 : v instanceof List && ((List<?>) v).isEmpty();
    }

    public RealmQuery<E> alwaysTrue() {
        return add(row -> true);
    }

    public RealmQuery<E> alwaysFalse() {
        return add(row -> false);
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new Group(pendingNot));
        pendingNot = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subgroup closed without being opened.");
        }
        Group group = groups.remove(groups.size() - 1);
        pendingNot = group.negated;
        return add(group);
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> branches = groups.get(groups.size() - 1).branches;
        if (branches.get(branches.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        pendingNot = !pendingNot;
        return this;
    }

    // -------------------------------------------------------------------- sort, distinct, limit

    private static Object sortKey(Object row, String field) {
        List<Object> v = values(row, field);
        return v.isEmpty() ? null : v.get(0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** Nulls come first in ascending order; equal keys keep their order. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> comparator = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String field = fieldNames[i];
            boolean ascending = sortOrders[i] != Sort.DESCENDING;
            Comparator<Object> level = (a, b) -> {
                Object x = sortKey(a, field), y = sortKey(b, field);
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
                return ascending ? c : -c;
            };
            comparator = comparator.thenComparing(level);
        }
        final Comparator<Object> sorter = comparator;
        descriptors.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(sorter);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object of each distinct combination of the fields' values. */
    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        List<String> fields = new ArrayList<>();
        fields.add(fieldName);
        fields.addAll(Arrays.asList(remainingFieldNames));
        descriptors.add(rows -> {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> kept = new ArrayList<>();
            for (Object row : rows) {
                List<Object> key = new ArrayList<>();
                for (String f : fields) {
                    Object v = sortKey(row, f);
                    key.add(v instanceof byte[] ? Arrays.toString((byte[]) v) : InMemoryStore.pkKey(v));
                }
                if (seen.add(key)) kept.add(row);
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        descriptors.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // -------------------------------------------------------------------------------- results

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, this, false);
    }

    /** Realm loads these in the background; here they are ready at once and listeners hear of it. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        if (android.os.Looper.myLooper() == null) {
            throw new IllegalStateException("Async query cannot be created on current thread. Realm cannot be "
                    + "automatically updated on a thread without a looper.");
        }
        return new RealmResults<>(realm, this, true);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    private List<Object> fieldValues(String fieldName) {
        List<Object> values = new ArrayList<>();
        for (Object row : evaluate()) {
            for (Object v : values(row, fieldName)) if (v != null) values.add(v);
        }
        return values;
    }

    private boolean integral(String fieldName) {
        Class<?> type = fieldType(fieldName);
        return type == null || (type != Double.class && type != Float.class);
    }

    private Class<?> fieldType(String fieldName) {
        Class<?> c = clazz;
        Field f = null;
        for (String name : fieldName.split("\\.")) {
            if (c == null || c == Object.class) return null;
            f = InMemoryStore.meta(c).field(name);
            c = InMemoryStore.listElement(f) != null ? InMemoryStore.listElement(f) : f.getType();
        }
        return f == null ? null : InMemoryStore.box(f.getType());
    }

    private Object extreme(String fieldName, int sign) {
        Object best = null;
        for (Object v : fieldValues(fieldName)) {
            if (best == null || compare(v, best) * sign > 0) best = v;
        }
        return best;
    }

    private Number asNumber(String fieldName, Object v) {
        if (v == null) return null;
        Class<?> type = fieldType(fieldName);
        if (type == Float.class) return ((Number) v).floatValue();
        if (type == Double.class) return ((Number) v).doubleValue();
        return ((Number) v).longValue();
    }

    public Number max(String fieldName) {
        return asNumber(fieldName, extreme(fieldName, 1));
    }

    public Number min(String fieldName) {
        return asNumber(fieldName, extreme(fieldName, -1));
    }

    public Date maximumDate(String fieldName) {
        return (Date) extreme(fieldName, 1);
    }

    public Date minimumDate(String fieldName) {
        return (Date) extreme(fieldName, -1);
    }

    public Number sum(String fieldName) {
        boolean integral = integral(fieldName);
        long longSum = 0;
        double doubleSum = 0;
        for (Object v : fieldValues(fieldName)) {
            longSum += ((Number) v).longValue();
            doubleSum += ((Number) v).doubleValue();
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }

    public double average(String fieldName) {
        List<Object> values = fieldValues(fieldName);
        if (values.isEmpty()) return 0;
        double total = 0;
        for (Object v : values) total += ((Number) v).doubleValue();
        return total / values.size();
    }
}
