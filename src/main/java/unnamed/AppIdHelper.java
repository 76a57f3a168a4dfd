/*
 * Works out a sender id from a FirebaseApp's options at construction. On request, it turns an RSA
 * public key stored as Base64 in SharedPreferences into a short Base64 identifier.
 * createAppIdentifier locks on prefs while it reads, and it returns null when the key is absent or
 * cannot be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class AppIdHelper {
    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};
    public final SharedPreferences prefs;
    public final String senderId;

    public AppIdHelper(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.applicationContext;
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.checkNotDeleted();
        AppOptions options = firebaseApp.options;
        String id = options.gcmSenderId;
        // An explicit gcmSenderId wins; otherwise the application id is used, and it is kept whole
        // if it has no "1:" or "2:" prefix.
        if (id == null) {
            firebaseApp.checkNotDeleted();
            id = options.applicationId;
            // Application ids of the form "1:<sender>:..." carry the sender id in the second part
            if (id.startsWith("1:") || id.startsWith("2:")) {
                String[] split = id.split(":");
                // String.split drops trailing empty parts, so "1:123:android:abc" gives four parts
                // and "123", while "1:123:android:" gives three parts and null.
                if (split.length != 4) {
                    id = null;
                } else {
                    id = split[1];
                    if (id.isEmpty()) {
                        id = null;
                    }
                }
            }
        }
        this.senderId = id;
    }

    public final String createAppIdentifier() {
        synchronized (this.prefs) {
            String string = this.prefs.getString("|S||P|", null);
            if (string == null) {
                return null;
            }
            Key generatePublic = null;
            try {
                // Flag 8 is URL_SAFE. A malformed string throws IllegalArgumentException, which
                // leaves generatePublic null, as the key-spec and algorithm errors do.
                byte[] decode = Base64.decode(string, 8);
                KeyFactory instance = KeyFactory.getInstance("RSA");
                generatePublic = instance.generatePublic(new X509EncodedKeySpec(decode));
            } catch (IllegalArgumentException e) {
                e.toString();
            } catch (InvalidKeySpecException e2) {
                e2.toString();
            } catch (NoSuchAlgorithmException e3) {
                e3.toString();
            }
            if (generatePublic == null) {
                return null;
            }
            byte[] encoded = generatePublic.getEncoded();
            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                // Keeps the low four bits of the first byte and sets the high four to 0111, so
                // 0xA3 becomes 0x73; the sum is at most 127, so the & 255 never changes it.
                digest[0] = (byte) (((digest[0] & 15) + 112) & 255);
                // Only the first 8 digest bytes are encoded, with flags 11 (URL_SAFE, NO_WRAP,
                // NO_PADDING), so the result is always 11 characters.
                String encodeToString = Base64.encodeToString(digest, 0, 8, 11);
                return encodeToString;
            } catch (NoSuchAlgorithmException e4) {
                return null;
            }
        }
    }
}
