package codec;

import android.util.Base64;

/** Base64 text of binary data, on one line. */
public final class ByteTextEncoder {
    private ByteTextEncoder() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
