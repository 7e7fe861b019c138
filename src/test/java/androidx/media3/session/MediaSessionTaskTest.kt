/*
 * Robolectric tests checking that several session task classes, each built with an integer kind,
 * call the media session, callback or listener member that kind selects, and that three bundle
 * creators read their fields. A dynamic proxy records each call's method name and arguments into
 * one list, which every test compares with the expected sequence. JUnit builds a fresh test
 * instance per test, so that list starts empty in each.
 */
package androidx.media3.session

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** The session's task classes, each created with a kind, call the member their kind selects. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionTaskTest {
    /**
     * Shared by all recorders in a test; the assertions compare the whole list, so any extra
     * recorded call makes a test fail.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** An object of interface T that records each call and runs the interface's default body. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Default interface methods run their real body through invokeDefault, so a callback
            // with a default implementation still returns its normal result; abstract methods
            // return null.
            if (method.isDefault) InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray())) else null
        } as T

    @Test
    fun controllerTaskSendsTheSessionCallItsKindSelects() {
        val controller = MediaControllerImplBase(MediaController(recorder()))
        val session = recorder<IMediaSession>()
        val item = MediaItem("a", null)
        val items = listOf(item)

        // The last constructor argument is the kind: 0 adds one item at an index, 1 replaces the
        // item there, 2 adds a list. The 2 is the index, and the number given to run (7, 8, 9)
        // reaches the session as its second argument.
        MediaItemAtIndexTask(controller, 2, item, 0).run(session, 7)
        MediaItemAtIndexTask(controller, 2, item, 1).run(session, 8)
        MediaItemAtIndexTask(controller, 2, items, 2).run(session, 9)

        // Each session call carries the controller's stub as its first argument.
        val caller = controller.controllerStub
        assertEquals(listOf(
            "addMediaItemWithIndex" to listOf(caller, 7, 2, item),
            "replaceMediaItem" to listOf(caller, 8, 2, item),
            "addMediaItemsWithIndex" to listOf(caller, 9, 2, items)), calls)
    }

    @Test
    fun sessionTaskAsksTheSessionCallbackItsKindSelects() {
        val callback = recorder<MediaLibraryService.MediaLibrarySession.Callback>()
        val session = MediaLibraryService.MediaLibrarySession()
        val impl = MediaLibrarySessionImpl(session, callback, PlayerWrapper(recorder()), Handler(Looper.getMainLooper()))
        val controller = MediaSession.ControllerInfo(recorder())
        val items = ImmutableList.of(MediaItem("a", MediaItem.LocalConfiguration(Uri.parse("file:///a"))))
        val params = MediaLibraryService.LibraryParams()

        // Kind 3 asks onSetMediaItems, kind 5 onAddMediaItems and kind 0 onGetLibraryRoot; the
        // number given to run is not among the callback's arguments.
        val set = MediaItemsOrLibraryRootTask(items, 3).run(impl, controller, 1) as ListenableFuture<*>
        val added = MediaItemsOrLibraryRootTask(items, 5).run(impl, controller, 2) as ListenableFuture<*>
        val root = MediaItemsOrLibraryRootTask(params, 0).run(impl, controller, 3) as ListenableFuture<*>

        // onAddMediaItems appears twice because the default onSetMediaItems, run through
        // invokeDefault, calls it before the kind 5 task does; the task passes start index 0 and
        // position 0L.
        assertEquals(listOf(
            "onSetMediaItems" to listOf(session, controller, items, 0, 0L),
            "onAddMediaItems" to listOf(session, controller, items),
            "onAddMediaItems" to listOf(session, controller, items),
            "onGetLibraryRoot" to listOf(session, controller, params)), calls)
        // The default onSetMediaItems pairs the added items with a start position, so the same
        // items come back.
        val positioned = set.get() as MediaSession.MediaItemsWithStartPosition
        assertEquals(items, positioned.mediaItems)
        assertEquals(items, added.get())
        // The default onGetLibraryRoot answers RESULT_ERROR_NOT_SUPPORTED.
        assertEquals(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, (root.get() as LibraryResult).resultCode)
        // An item the player could not play (no local configuration) is refused by the default callback.
        val refused = MediaItemsOrLibraryRootTask(ImmutableList.of(MediaItem("b", null)), 5).run(impl, controller, 4) as ListenableFuture<*>
        // get() throws an ExecutionException, so the test checks its cause rather than the
        // exception itself.
        assertTrue(runCatching { refused.get() }.exceptionOrNull()?.cause is UnsupportedOperationException)
    }

    @Test
    fun listenerEventTellsThePlayerInfoPartItsKindSelects() {
        val info = PlayerInfo().apply {
            volume = 0.5f
            deviceInfo = DeviceInfo()
            deviceVolume = 3
            deviceMuted = true
            videoSize = VideoSize()
        }
        val listener = recorder<Player.Listener>()

        // Kinds 0 to 3 select volume, device info, device volume with its mute flag, and video
        // size, in that order.
        for (kind in 0..3) VolumeDeviceOrVideoSizeEvent(info, kind).invoke(listener)

        assertEquals(listOf(
            "onVolumeChanged" to listOf(0.5f),
            "onDeviceInfoChanged" to listOf(info.deviceInfo),
            "onDeviceVolumeChanged" to listOf(3, true),
            "onVideoSizeChanged" to listOf(info.videoSize)), calls)
    }

    @Test
    fun creatorsReadTheirBundles() {
        // Each creator rebuilds its object from the bundle keys shown; an empty bundle still
        // yields a SessionToken.
        val exclusions = SessionTokenOrExclusionsTasks.BUNDLING_EXCLUSIONS_CREATOR.fromBundle(Bundle().apply { putBoolean("isTimelineExcluded", true) })
        assertTrue((exclusions as PlayerInfo.BundlingExclusions).isTimelineExcluded)
        assertTrue(SessionTokenOrExclusionsTasks.SESSION_TOKEN_CREATOR.fromBundle(Bundle()) is SessionToken)
        // The result code comes back as stored, here -6.
        val result = PlayOrVoidResultTasks.VOID_RESULT_CREATOR.fromBundle(Bundle().apply { putInt("resultCode", -6) }) as LibraryResult
        assertEquals(-6, result.resultCode)
    }
}
