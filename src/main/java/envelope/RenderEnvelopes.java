package envelope;

import java.util.HashMap;
import java.util.Map;

/** Answers of the page_render channel that are not a page. */
public final class RenderEnvelopes {
    public static Map<String, Object> failure(int renderId, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("renderId", renderId);
        map.put("error", code);
        return map;
    }
}
