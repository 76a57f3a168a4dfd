/*
 * Serializes the bank SMS templates to JSON with Gson, hashes that JSON with SHA-256 into an
 * upper-case hex string, and compares the result with the hash held by the shared settings
 * singleton. The settings are written only when the hash differs from the stored one. In that case
 * the JSON and the new hash are saved. When an earlier hash existed, the last bank SMS id is first
 * reset to an empty string.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import com.google.gson.Gson;

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class BankSmsTemplateUtil {
    /**
     * The hash covers the whole Gson output, so any change in template content or list order
     * produces a new hash and triggers a save.
     */
    public static void updateBankSmsTemplate(String senderName, List templates) throws NoSuchAlgorithmException {
        String json = new Gson().toJson(templates);
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = json.getBytes(charset);
        byte[] digestBytes = MessageDigest.getInstance("SHA-256").digest(bytes);
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[digestBytes.length * 2];
        int length = digestBytes.length;
        // Upper-case hex encoding of the digest
        for (int i = 0; i < length; i++) {
            byte b = digestBytes[i];
            int index = i * 2;
            // Masking with 0xff before shifting treats the signed byte as 0..255, so the index
            // stays in 0..15; for example, byte -1 (0xFF) gives index 15, which is 'F'.
            hexChars[index] = hexDigits[(b & 0xff) >>> 4];
            // The low four bits give the second character; byte 0x3C yields "3C".
            hexChars[index + 1] = hexDigits[b & 0xf];
        }
        String str = new String(hexChars);
        SharedPreferencesSettingFile sharedPreferencesSettingFile = SharedPreferencesSettingFile.INSTANCE;
        String bankSmsTemplateHash = sharedPreferencesSettingFile.getBankSmsTemplateHash();
        // An equal stored hash means the templates have not changed, so nothing is written.
        if (InvoiceProductMathKt.hasText(bankSmsTemplateHash)) {
            if (bankSmsTemplateHash.equals(str)) {
                return;
            }
            // The last SMS id is cleared only when an earlier hash exists and differs; a first
            // save leaves it untouched.
            sharedPreferencesSettingFile.updateLastBankSmsId("");
        }
        sharedPreferencesSettingFile.setBankSmsTemplate(json);
        sharedPreferencesSettingFile.updateBankSmsTemplateHash(str);
    }
}
