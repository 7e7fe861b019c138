/* Stand-in for media3-session's MediaControllerHolder (not served in this form): a future of the built controller. */
package androidx.media3.session;

import com.google.common.util.concurrent.AbstractFuture;

public class MediaControllerHolder<T extends MediaController> extends AbstractFuture<T> {

    public static <T extends MediaController> void setController(MediaControllerHolder<T> holder, T controller) {
        holder.set(controller);
    }
}
