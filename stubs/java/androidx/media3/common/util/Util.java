/* Stand-in for media3-common's util.Util (media3-common is not served): the future helper the session calls. */
package androidx.media3.common.util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class Util {
    private Util() {
    }

    public static <T, U> ListenableFuture<U> transformFutureAsync(ListenableFuture<T> input, AsyncFunction<T, U> function) {
        return Futures.transformAsync(input, function, MoreExecutors.directExecutor());
    }
}
