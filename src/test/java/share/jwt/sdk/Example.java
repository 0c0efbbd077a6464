/*
 * Command-line demo that encrypts and decrypts the text with the secret and signs it. It then
 * issues its own HS256 token and reads each claim back through the token utilities. The secret
 * doubles as the cipher key and, Base64-encoded, as the JWT signing key; token() also feeds the
 * tests.
 */
package share.jwt.sdk;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import share.jwt.sdk.entity.AppInfo;
import share.jwt.sdk.entity.LoginUserInfo;
import share.jwt.sdk.util.EncryptUtil;
import share.jwt.sdk.util.JwtTokenUtil;
import share.jwt.sdk.util.SignUtil;

/**
 * 调用示例: 文本 密钥(16/24/32字节)
 */
public class Example {
    public static void main(String[] args) {
        // Fewer than two arguments throws ArrayIndexOutOfBoundsException.
        String text = args[0], secret = args[1];
        String encrypted = EncryptUtil.encrypt(text, secret);
        print("encrypt", encrypted);
        print("decrypt", EncryptUtil.decrypt(encrypted, secret));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("text", text);
        // Signed at the current time, so the printed signature changes every run.
        print("sign", SignUtil.generateSign("privateKey", System.currentTimeMillis(), params));

        // Signing and verifying must use this same Base64 string.
        String key = Base64.getEncoder().encodeToString(secret.getBytes());
        // 3600000 ms is one hour, so the token is still valid when read.
        String token = token(key, new Date(System.currentTimeMillis() + 3600000));
        print("checkToken", JwtTokenUtil.checkToken(token, key));
        print("isTokenExpired", JwtTokenUtil.isTokenExpired(token, key));
        print("expiration", JwtTokenUtil.getExpirationDateFromToken(token, key));
        print("userId", JwtTokenUtil.getUserIdFromToken(token, key));
        LoginUserInfo user = JwtTokenUtil.getUserInfoFromToken(token, key);
        print("user", user.getUserId() + " " + user.getUserName());
        for (AppInfo app : JwtTokenUtil.getAppInfoList(token, key)) {
            print("app", app.getAppId() + " " + app.getAppName());
        }
        // Audience is read via an instance method.
        print("audience", new JwtTokenUtil().getAudienceFromToken(token, key));
    }

    private static void print(String label, Object value) {
        System.out.println(label + ": " + value);
    }

    /**
     * 签发token,扮演SDK之外的登录服务器
     */
    public static String token(String key, Date expiration) {
        // jjwt decodes the key string as Base64 secret bytes; subject u1 matches the claim's
        // userId.
        return Jwts.builder().setSubject("u1").setAudience("web").setIssuedAt(new Date()).setExpiration(expiration)
                .claim("loginUserInfo", map("userId", "u1", "userName", "张三"))
                .claim("appList", Arrays.asList(map("appId", "a1", "appName", "应用一"), map("appId", "a2", "appName", "应用二")))
                .signWith(SignatureAlgorithm.HS256, key).compact();
    }

    /**
     * Insertion order keeps id before name, which the tests compare in string form.
     */
    private static Map<String, Object> map(String idKey, String id, String nameKey, String name) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(idKey, id);
        map.put(nameKey, name);
        return map;
    }
}
