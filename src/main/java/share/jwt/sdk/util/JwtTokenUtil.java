/*
 * Reads claims from signed JWTs, using the key string given to each call to check the signature.
 * Every accessor calls getClaimFromToken, so each call parses and verifies the token again. Some
 * accessors return null when anything fails; others let parser exceptions reach the caller.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.bean.BeanUtil;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import share.jwt.sdk.entity.AppInfo;
import share.jwt.sdk.entity.LoginUserInfo;

public class JwtTokenUtil {
    public static String getUserIdFromToken(String token, String publicKey) {
        return getClaimFromToken(token,publicKey).getSubject();
    }

    public static LoginUserInfo getUserInfoFromToken(String token, String publicKey){
        try {
            Claims claim = getClaimFromToken(token, publicKey);
            // Any failure returns null, including a bad signature, an expired token, a missing
            // claim or a claim that is not a LinkedHashMap.
            return BeanUtil.mapToBean((LinkedHashMap)claim.get("loginUserInfo"),LoginUserInfo.class,false);
        }catch (Exception e){
            return null;
        }
    }

    public static List<AppInfo> getAppInfoList(String token, String publicKey){
        try {
            Claims claim = getClaimFromToken(token, publicKey);
            List<AppInfo> appInfoList = new ArrayList<AppInfo>();
            // If "appList" is absent, iterating the null value throws, and the catch below returns
            // null rather than an empty list.
            for (Object app : (List) claim.get("appList")) {
                appInfoList.add(BeanUtil.mapToBean((LinkedHashMap) app, AppInfo.class, false));
            }
            return appInfoList;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * This accessor and the next two audience and claim accessors are instance methods, so an
     * object is needed to call them.
     */
    public Date getIssuedAtDateFromToken(String token, String publicKey) {
        return getClaimFromToken(token,publicKey).getIssuedAt();
    }

    public static Date getExpirationDateFromToken(String token, String publicKey) {
        return getClaimFromToken(token,publicKey).getExpiration();
    }

    public String getAudienceFromToken(String token, String publicKey) {
        return getClaimFromToken(token,publicKey).getAudience();
    }

    public String getPrivateClaimFromToken(String token, String key, String publicKey) {
        // A key missing from the claims makes toString throw a NullPointerException.
        return getClaimFromToken(token,publicKey).get(key).toString();
    }

    public static Claims getClaimFromToken(String token, String publicKey) {

        return Jwts.parser().setSigningKey(publicKey).parseClaimsJws(token).getBody();
    }

    /**
     * 校验token
     */
    public static Boolean checkToken(String token, String publicKey) throws JwtException {
        Boolean flag = false;
        try {
            // Only JwtException is turned into false. Any other exception from parsing propagates.
            Jwts.parser().setSigningKey(publicKey).parseClaimsJws(token).getBody();
            flag = true;
        } catch (JwtException e) {
            flag = false;
        }
        return flag;
    }

    public static Boolean isTokenExpired(String token, String publicKey) {

        try {
            final Date expiration = getExpirationDateFromToken(token,publicKey);
            // A token with no expiration claim counts as not expired.
            return expiration != null && expiration.before(new Date());
        } catch (ExpiredJwtException e) {
            return true;
        }
    }

}
