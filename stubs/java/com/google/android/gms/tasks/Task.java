// Stand-in for Google Play services' Task (play-services-tasks, not served): a finished result.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    /** The result, or the failure if it is of the given type. */
    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (exception != null) {
            if (failureType.isInstance(exception)) throw failureType.cast(exception);
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
