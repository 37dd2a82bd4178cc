// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.common.framework.context;

import java.util.HashMap;
import java.util.Map;

/** The parameters of the request now running on this thread. */
public class RequestContextUtils {
    private static final ThreadLocal<Map<String, String>> PARAMS = ThreadLocal.withInitial(HashMap::new);

    public static void setRunningParam(String key, String value) {
        PARAMS.get().put(key, value);
    }

    public static String getRunningParam(String key) {
        return PARAMS.get().get(key);
    }
}
