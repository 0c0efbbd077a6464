/*
 * Encrypts and decrypts strings with AES in CTS mode, with a fixed prefix added before encryption
 * and removed after decryption. The static block registers the BouncyCastle provider when the
 * class loads, before either method builds a cipher.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.crypto.Mode;
import com.xiaoleilu.hutool.crypto.Padding;
import com.xiaoleilu.hutool.crypto.symmetric.AES;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.nio.charset.Charset;
import java.security.Security;

public class EncryptUtil {
    private static String SALT = "ebcsDRiZnhROvrZ4";
    private static String PREFIX = "ttqb92Xnylwxbl9CAb93fAhra4KJ2QrtiNknfyj72MwaRaWlxh";

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 加密
     */
    public static String encrypt(String data, String secret) {
        // The secret's bytes form the AES key, so they must be 16, 24 or 32 bytes long; the SALT
        // bytes are used as the IV.
        AES aes = new AES(Mode.CTS, Padding.PKCS5Padding, secret.getBytes(), SALT.getBytes());
        return aes.encryptHex(PREFIX + data);
    }

    /**
     * 解密
     */
    public static String decrypt(String data, String secret) {
        AES aes = new AES(Mode.CTS, Padding.PKCS5Padding, secret.getBytes(), SALT.getBytes());
        String result = aes.decryptStr(data, Charset.forName("UTF-8"));
        // Drops the first PREFIX.length() characters without checking that they match PREFIX.
        return result.substring(PREFIX.length());
    }

}
