package android.support.v4.media;

import transformer.ResponseTransformer;
import io.reactivex.Observable;

/** Outlined helpers. */
public final class d_2 {
    private d_2() {
    }

    public static void m(Class<?> cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
    }

    /** Runs [observable] off the main thread and delivers its items on the main thread. */
    public static <T> Observable<T> c(Observable<T> observable) {
        return observable.compose(new ResponseTransformer<>());
    }
}
