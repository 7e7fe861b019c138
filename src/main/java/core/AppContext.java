package core;

import android.content.Context;

/** The application context, set once by the Application at start. */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }
}
