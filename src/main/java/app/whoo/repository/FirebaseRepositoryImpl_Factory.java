/*
 * Dagger factory for a FirebaseRepositoryImpl that has no dependencies, so a single stateless
 * factory instance is shared through a lazily loaded holder class.
 */
package app.whoo.repository;

import dagger.internal.Factory;

public final class FirebaseRepositoryImpl_Factory implements Factory<FirebaseRepositoryImpl> {
    @Override
    public FirebaseRepositoryImpl get() {
        return newInstance();
    }

    public static FirebaseRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseRepositoryImpl newInstance() {
        return new FirebaseRepositoryImpl();
    }

    /**
     * The JVM initializes this holder once, on its first access from create().
     */
    private static final class InstanceHolder {
        private static final FirebaseRepositoryImpl_Factory INSTANCE = new FirebaseRepositoryImpl_Factory();
    }
}
