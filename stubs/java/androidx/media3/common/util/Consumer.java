/* Stand-in for media3-common's util.Consumer (media3-common is not served). */
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
