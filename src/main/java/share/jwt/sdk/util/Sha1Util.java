/*
 * Computes the SHA-1 digest of a string as hex by delegating to Hutool's DigestUtil.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.crypto.digest.DigestUtil;

import java.security.DigestException;

public class Sha1Util {
    /**
     * SHA-1摘要(UTF-8),十六进制
     */
    public static String SHA1(String data) throws DigestException {
        return DigestUtil.sha1Hex(data);
    }
}
