/*
 * Stand-in for Realm's native database, used at run and test time on the JVM: the collection
 * interface that RealmResults and RealmList share, with the members the app calls.
 */
package io.realm;

import java.util.Collection;
import java.util.Date;

public interface RealmCollection<E> extends Collection<E> {
    RealmQuery<E> where();

    Number min(String fieldName);

    Number max(String fieldName);

    Number sum(String fieldName);

    double average(String fieldName);

    Date maxDate(String fieldName);

    Date minDate(String fieldName);

    boolean deleteAllFromRealm();

    boolean isLoaded();

    boolean load();

    boolean isValid();

    boolean isManaged();

    @Override
    boolean contains(Object object);
}
