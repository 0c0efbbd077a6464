/*
 * Checks that EncryptUtil round-trips Chinese text through lowercase hex, and that a different key
 * of the same length fails with CryptoException.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.crypto.CryptoException;

import org.junit.Test;

import static org.junit.Assert.*;

public class EncryptUtilTest {
    /**
     * Sixteen bytes, a valid cipher key size.
     */
    private static final String SECRET = "0123456789abcdef";

    @Test
    public void roundTripsChineseText() {
        String encrypted = EncryptUtil.encrypt("你好 world", SECRET);
        assertTrue(encrypted.matches("[0-9a-f]+"));
        assertEquals("你好 world", EncryptUtil.decrypt(encrypted, SECRET));
    }

    @Test(expected = CryptoException.class)
    public void otherSecretDoesNotDecrypt() {
        EncryptUtil.decrypt(EncryptUtil.encrypt("你好 world", SECRET), "fedcba9876543210");
    }
}
