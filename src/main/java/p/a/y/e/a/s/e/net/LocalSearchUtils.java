package p.a.y.e.a.s.e.net;

import com.nortanex.imclient.ImMessageStore;

import java.util.List;
import java.util.Map;

/**
 * Searches what the app holds: the chats whose messages (sent or received over the IM connection)
 * contain a keyword.
 */
public class LocalSearchUtils {
    /** Never null; each map has "chatMode" (Integer), "chatLinkId", "name", "avatar" and "text". */
    public static List<Map<String, Object>> queryMessages(String keyword) {
        return ImMessageStore.query(keyword);
    }
}
