// Stand-in for the pre-AndroidX support library class that ARouter 1.5.2 names (see the class comment).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Shim for ARouter 1.5.2's _ARouter.startActivity (see Fragment): delegates to AndroidX. */
public final class ActivityCompat {
    private ActivityCompat() { }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
