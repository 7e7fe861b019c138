/* Stand-in for media3-common's DeviceInfo (media3-common is not served): the playback device, passed on as it is. */
package androidx.media3.common;

public final class DeviceInfo {
}
