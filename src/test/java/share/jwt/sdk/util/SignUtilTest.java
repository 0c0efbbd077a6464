/*
 * Pins SignUtil's output to a hand-computed uppercase SHA-1 digest.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.json.JSONObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class SignUtilTest {
    @Test
    public void signsSortedParamsSkippingNullAndJson() {
        // HashMap gives no order, so a match proves the keys are sorted.
        Map<String, Object> params = new HashMap<>();
        params.put("b", 2);
        params.put("a", "x");
        params.put("n", null);
        params.put("j", new JSONObject());
        // printf '_privateKey=pk&_timestamp=1&a=x&b=2&' | sha1sum
        assertEquals("F809156FB681087504400B24407C418E6D2CB4B3", SignUtil.generateSign("pk", 1L, params));
        // The private key must not be written into the caller's map.
        assertFalse(params.containsKey("_privateKey"));
    }
}
