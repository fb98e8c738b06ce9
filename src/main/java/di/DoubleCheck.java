package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A provider that memoizes the result of a given delegate using the double-check idiom.
 */
public final class DoubleCheck<T> implements Provider<T> {
        /**
         * Marks that no value has been stored yet. The delegate may return null, so null cannot
         * serve as the marker.
         */
        public static final Object UNINITIALIZED = new Object();

        /** Wraps the given provider in a DoubleCheck unless it already is one. */
        public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
            Preconditions.checkNotNull(delegate);
            // Avoids wrapping twice, which would add a second lock and a second cache.
            if (delegate instanceof DoubleCheck) {
                return delegate;
            }
            return new DoubleCheck<>(delegate);
        }

        public volatile Provider<T> delegate;
        public volatile Object instance = UNINITIALIZED;

        public DoubleCheck(Provider<T> delegate) {
            this.delegate = delegate;
        }

        @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
        @Override
        public T get() {
            // The volatile is read once without the lock. Only callers that see no value take the
            // lock, and the second read inside it stops two threads from both calling the
            // delegate.
            Object result = instance;
            if (result == UNINITIALIZED) {
                synchronized (this) {
                    result = instance;
                    if (result == UNINITIALIZED) {
                        result = delegate.get();
                        // The delegate may have re-entered get on this thread and already stored a
                        // value. checkNotRecursive throws if that value differs from the new one.
                        instance = checkNotRecursive(instance, result);

                        // The delegate is dropped after its single use, so whatever it references
                        // can be collected.
                        delegate = null;
                    }
                }
            }
            return (T) result;
        }

        // Throws if a recursive call already stored a value different from the new one.
        public static Object checkNotRecursive(Object oldValue, Object newValue) {
            if (oldValue != UNINITIALIZED && oldValue != newValue) {
                throw new IllegalStateException(
                        "Scoped provider was invoked recursively returning different results: "
                                + oldValue
                                + " & "
                                + newValue
                                + ". This is likely "
                                + "due to a circular dependency.");
            }

            return newValue;
        }
    }
