/*
 * Decodes Base64 text to bytes with a lookup table filled once at class load. decode first counts
 * the characters the table accepts and sizes the output from that count. It then packs six bits
 * per character into an accumulator and emits a byte whenever eight bits are pending.
 */
package app.encrypt;

import util.StringConcat;

public final class Base64Decoder {
    /**
     * Indexed by character code up to 255; each entry is that character's 6-bit value, or -1 for
     * '=', whitespace and anything else.
     */
    public static final byte[] decodeTable = new byte[256];

    static {
        for (int j = 0; j < 256; j++){
            decodeTable[j] = -1;
        }

        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = ((byte) (i - 'A'));
        }
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = ((byte) (i - 'a' + 26));
        }
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = ((byte) (i + 52 - '0'));
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    public static byte[] decode(String s) {
        char[] data = s.toCharArray();
        int len = data.length;

        // Characters outside the alphabet are skipped
        for (char aData : data) {
            if (aData > 255 || decodeTable[aData] < 0) {
                --len;
            }
        }

        // Four digits give three bytes, a leftover of three gives two and a leftover of two gives
        // one; e.g. "QUI=" has 3 valid digits, so 0*3+2 = 2 bytes. A leftover of one adds nothing.
        byte[] out = new byte[len / 4 * 3 + (len % 4 == 3 ? 2 : 0) + (len % 4 == 2 ? 1 : 0)];

        int shift = 0;
        int accum = 0;
        int index = 0;

        for (char aData : data) {
            byte value = aData <= 255 ? decodeTable[aData] : -1;

            if (value >= 0) {
                accum <<= 6;
                shift += 6;
                accum |= value;
                // After the subtraction, fewer than eight bits stay pending. Bits shifted past the
                // top of the int are never read again, because only the byte just above the
                // pending bits is taken.
                if (shift >= 8) {
                    shift -= 8;
                    out[index++] = ((byte) ((accum >> shift) & 0xff));
                }
            }
        }

        // A mismatch between the two passes is raised as an Error, not a checked exception.
        if (index != out.length) {
            throw new Error(StringConcat.concat("Miscalculated data length (wrote ", index, " instead of ", out.length, ")"));
        } else return out;
    }
}
