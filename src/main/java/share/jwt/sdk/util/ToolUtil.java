/*
 * Tests whether a map is null or empty, delegating to Hutool's MapUtil.
 */
package share.jwt.sdk.util;

import com.xiaoleilu.hutool.map.MapUtil;

import java.util.Map;

public class ToolUtil {
    /**
     * map是否为空
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return MapUtil.isEmpty(map);
    }
}
