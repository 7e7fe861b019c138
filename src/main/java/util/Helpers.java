package util;

import transformer.ResponseTransformer;
import io.reactivex.Observable;

/** Small helpers shared by several classes. */
public final class Helpers {
    private Helpers() {
    }

    public static void appendClassName(Class<?> cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
    }

    /** Runs [observable] off the main thread and delivers its items on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(new ResponseTransformer<>());
    }
}
