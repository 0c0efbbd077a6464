/*
 * Exercises the JWT readers on tokens from Example.token: claim values, wrong-key results, a
 * spliced token and expiry.
 */
package share.jwt.sdk.util;

import org.junit.Test;

import java.util.Date;
import java.util.List;

import share.jwt.sdk.Example;
import share.jwt.sdk.entity.AppInfo;

import static org.junit.Assert.*;

public class JwtTokenUtilTest {
    /**
     * Both keys are Base64 strings, decoded by jjwt into signing bytes.
     */
    private static final String KEY = "c2VjcmV0LWtleQ==";
    private static final String OTHER = "b3RoZXIta2V5";
    /**
     * Truncated to whole seconds because JWT exp is stored in seconds; otherwise the exact
     * equality check on expiration would fail.
     */
    private static final Date LATER = new Date(System.currentTimeMillis() / 1000 * 1000 + 60000);

    @Test
    public void readsClaims() {
        String token = Example.token(KEY, LATER);
        JwtTokenUtil util = new JwtTokenUtil();
        assertEquals("u1", JwtTokenUtil.getUserIdFromToken(token, KEY));
        assertEquals("张三", JwtTokenUtil.getUserInfoFromToken(token, KEY).getUserName());
        assertEquals(LATER, JwtTokenUtil.getExpirationDateFromToken(token, KEY));
        assertFalse(JwtTokenUtil.isTokenExpired(token, KEY));
        assertNotNull(util.getIssuedAtDateFromToken(token, KEY));
        assertEquals("web", util.getAudienceFromToken(token, KEY));
        // The nested claim comes back as a map whose string form keeps insertion order.
        assertEquals("{userId=u1, userName=张三}", util.getPrivateClaimFromToken(token, "loginUserInfo", KEY));
    }

    @Test
    public void readsAppListOrNullForOtherKey() {
        String token = Example.token(KEY, LATER);
        List<AppInfo> apps = JwtTokenUtil.getAppInfoList(token, KEY);
        assertEquals(2, apps.size());
        assertEquals("a2", apps.get(1).getAppId());
        assertEquals("应用二", apps.get(1).getAppName());
        // A wrong key yields null here instead of an exception.
        assertNull(JwtTokenUtil.getAppInfoList(token, OTHER));
    }

    @Test
    public void checkTokenRefusesOtherKeyAndTampering() {
        String[] token = Example.token(KEY, LATER).split("\\.");
        String[] other = Example.token(KEY, new Date(0)).split("\\.");
        assertTrue(JwtTokenUtil.checkToken(String.join(".", token), KEY));
        assertFalse(JwtTokenUtil.checkToken(String.join(".", token), OTHER));
        // Original header and signature with the expired token's payload, so the signature no
        // longer matches.
        assertFalse(JwtTokenUtil.checkToken(token[0] + "." + other[1] + "." + token[2], KEY));
    }

    @Test
    public void expiredTokenIsExpired() {
        // An expiry at the epoch must report expired rather than throw.
        assertTrue(JwtTokenUtil.isTokenExpired(Example.token(KEY, new Date(0)), KEY));
    }
}
