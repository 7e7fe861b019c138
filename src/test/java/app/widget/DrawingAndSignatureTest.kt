/*
 * Draws ArrowDrawable into a 90 by 90 bitmap with real rendering and samples one pixel on the
 * arrow and one off it. It also checks that SignatureHelper returns the Base64 text of the SHA-1
 * digest of the certificate installed on the app's own package through the shadow package manager.
 */
package app.widget

import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import app.signature.SignatureHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class DrawingAndSignatureTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun arrowIsDrawnIntoABitmap() {
        // NATIVE graphics mode makes the canvas really rasterize, so getPixel sees the red paint,
        // while untouched pixels stay transparent, which reads as 0 in ARGB.
        val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        ArrowDrawable().apply {
            paint.color = Color.RED
            setBounds(0, 0, 90, 90)
            draw(Canvas(bitmap))
        }
        assertEquals(Color.RED, bitmap.getPixel(45, 80)) // the shaft near the tip
        assertEquals(0, bitmap.getPixel(5, 5)) // outside the arrow
    }

    @Test
    fun signatureDigestOfTheAppPackage() {
        val app = RuntimeEnvironment.getApplication()
        val cert = byteArrayOf(1, 2, 3, 4)
        // Gives the app's package a single signature over four known bytes, so the expected digest
        // can be computed here.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(cert))
        // Base64.DEFAULT ends the text with a line break, so the helper matches only if it encodes
        // with the same flags.
        val sha1 = Base64.encodeToString(MessageDigest.getInstance("SHA1").digest(cert), Base64.DEFAULT)
        assertEquals(sha1, SignatureHelper.getSignatureSha1(app))
    }
}
