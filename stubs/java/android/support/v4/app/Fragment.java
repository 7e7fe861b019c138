// Stand-in for the pre-AndroidX support library class that ARouter 1.5.2 names (see the class comment).
package android.support.v4.app;

import android.os.Bundle;

/**
 * Shim for ARouter 1.5.2, which predates AndroidX: arouter-compiler looks this type up by name
 * (NPE in RouteProcessor.parseRoutes if it is missing) and _ARouter does an instanceof on it.
 * Under Gradle, Jetifier rewrites those references to androidx; Maven has no Jetifier.
 */
public class Fragment {
    public void setArguments(Bundle args) { }
}
