package recharge;

import android.content.Context;
import android.util.Base64;

import com.cb.router.provider.StoreServiceProvider;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import codec.ByteTextEncoder;

public final class RechargeLauncher {
    private static final RechargeLauncher INSTANCE = new RechargeLauncher();

    private RechargeLauncher() {
    }

    public static RechargeLauncher getInstance() {
        return INSTANCE;
    }

    /** Opens the coin top-up, as the app's coin button does (source 5). */
    public void openRecharge(Context context) {
        StoreServiceProvider.INSTANCE.showCoinChargeDialog(context, 5, null);
    }

    /** Wraps a symmetric key with a Base64 X.509 RSA public key; the result is Base64 text. */
    public static String encryptKey(String publicKey, byte[] key) throws Exception {
        PublicKey rsaKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        return new String(ByteTextEncoder.encode(cipher.doFinal(key)));
    }
}
