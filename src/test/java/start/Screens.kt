package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.prefs.UserInfo
import backend.LocalBackend
import core.AppContext
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Drives the app's screens under Robolectric for the start tests and the launcher. */
object Screens {
    /** A fresh app on the backend stand-in; ARouter (started once per JVM) starts screens from this test's app. */
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        UserInfo.instance = null
        LocalBackend.start()
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    }

    /**
     * At a test's end: idles half a second, so late background answers land in this test, not the next,
     * then stops the Rx timers that its screens started (the home tab's box countdown ticks each second).
     */
    fun settle() {
        val end = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() >= end }
        Schedulers.computation().shutdown()
        Schedulers.computation().start()
    }

    /** Idles the main looper, letting background calls finish, until [done] holds or 10 s pass. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /**
     * The intent of the next screen the app starts, or null when none is started within the time. The
     * system's permission request (no app screen) is passed over; each started intent is read once.
     */
    fun nextIntent(): Intent? {
        var intent: Intent? = null
        idleUntil {
            while (intent == null) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) intent = next
            }
            intent != null
        }
        return intent
    }

    /** The views of [type] under [root], depth first. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** Saves what [activity] shows to target/screens/[name].png. */
    fun savePng(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
