// Stand-in for the app's backend: the session's account's settings. GET notice_switch gives each
// notice type (1 comment, 2 like, 3 follow, 4 collection, 5 reward, 6 sound, 7 vibrate) with 1 on or
// 0 off, all on at first; POST notice_switch (type, switch) turns one on or off.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Settings {
    private static final int NOTICE_TYPES = 7;

    private final Accounts accounts;
    private final Map<String, Map<String, Integer>> notices = new HashMap<>();

    Settings(Backend backend) {
        accounts = backend.accounts;
        backend.route("GET", "notice_switch", this::noticeStatus);
        backend.route("POST", "notice_switch", this::noticeSwitch);
    }

    /** Whether the account's notice of this type is on. */
    public synchronized boolean noticeOn(String uuid, int type) {
        return notices(uuid).get(String.valueOf(type)) == 1;
    }

    private synchronized Object noticeStatus(Request request) {
        return new LinkedHashMap<>(notices(accounts.sessionUuid(request)));
    }

    private synchronized Object noticeSwitch(Request request) {
        Map<String, Integer> status = notices(accounts.sessionUuid(request));
        String type = request.param("type");
        if (!status.containsKey(type)) throw new Backend.Fail("000", "通知类型不存在");
        status.put(type, "1".equals(request.param("switch")) ? 1 : 0);
        return null;
    }

    private Map<String, Integer> notices(String uuid) {
        return notices.computeIfAbsent(uuid, k -> {
            Map<String, Integer> status = new LinkedHashMap<>();
            for (int type = 1; type <= NOTICE_TYPES; type++) status.put(String.valueOf(type), 1);
            return status;
        });
    }
}
