/*
 * Builds a SHA-1 request signature from a parameter map, a timestamp and a private key.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.json.JSONArray;
import com.xiaoleilu.hutool.json.JSONObject;

import java.security.DigestException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtil {
    public static String generateSign(String privateKey, Long timeStamp, Map<String, Object> params) {

        // This changes the caller's map, so the map must be mutable, and it keeps "_timestamp"
        // afterwards.
        params.put("_timestamp", timeStamp);

        if (ToolUtil.isEmpty(params)) {
            throw new IllegalArgumentException("签名参数为空!params=" + params);
        }

        StringBuffer buf = new StringBuffer();
        // The TreeMap copy sorts keys in character order. With a key "k", a timestamp of 5 and
        // params {b=2, a=1}, the string is "_privateKey=k&_timestamp=5&a=1&b=2&". '_' sorts after
        // uppercase letters and before lowercase ones, and the string keeps its trailing '&'.
        // "_privateKey" goes only into the copy.
        TreeMap<String, Object> requestData = new TreeMap<String, Object>(params);
        requestData.put("_privateKey", privateKey);
        Set<Map.Entry<String, Object> > entries = requestData.entrySet();
        for(Map.Entry<String, Object> entry : entries){
            Object value = entry.getValue();
            //忽略空值、JSONObject、JSONArray类型
            if(value == null || value instanceof JSONObject || value instanceof JSONArray) {
                continue;
            }
            //遍历拼接
            buf.append(entry.getKey()).append("=").append(value).append("&");
        }

        try {
            return Sha1Util.SHA1(buf.toString()).toUpperCase();
        } catch (DigestException e) {
            // A DigestException gives null, not an exception.
            return null;
        }

    }
}
