// Stand-in for the app's backend: a user's medals, each computed from the user's state: 创作达人 from the
// user's works (levels at 1, 5 and 20), 人气之星 from the fans (1, 10, 100), 尊贵会员 from VIP
// (1). GET medal/{uid} gives the user, the count of medals received and the categories with each medal's
// level reached; GET medal_detail/{id}?category_id&uid gives the medal's levels and the index of the
// highest one reached (0 when none).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Medals {
    /** category id, category name, medal id, medal name, what a level asks for, the levels' thresholds */
    private static final Object[][] MEDALS = {
            {1L, "成就勋章", 1L, "创作达人", "发布%d部作品", new int[]{1, 5, 20}},
            {1L, "成就勋章", 2L, "人气之星", "拥有%d个粉丝", new int[]{1, 10, 100}},
            {2L, "身份勋章", 3L, "尊贵会员", "开通会员", new int[]{1}}};

    private final Backend backend;

    Medals(Backend backend) {
        this.backend = backend;
        backend.route("GET", "medal/{uid}", this::list);
        backend.route("GET", "medal_detail/{id}", this::detail);
    }

    private int value(String uid, long medal) {
        if (medal == 1) return backend.works.count(uid);
        if (medal == 2) return backend.users.fans(uid);
        return backend.vips.expiry(uid) != null ? 1 : 0;
    }

    private int level(String uid, Object[] medal) {
        int level = 0, value = value(uid, (Long) medal[2]);
        for (int threshold : (int[]) medal[5]) if (value >= threshold) level++;
        return level;
    }

    private Map<String, Object> medal(Object[] m, int level, String desc, boolean get) {
        Map<String, Object> medal = new LinkedHashMap<>();
        medal.put("id", m[2]);
        medal.put("name", m[3]);
        medal.put("image", System.getProperty(Backend.BASE_HOST) + "img/medal" + m[2] + "_" + level + ".png");
        medal.put("level", level);
        medal.put("desc", desc);
        medal.put("get", get ? 1 : 0);
        return medal;
    }

    private synchronized Object list(Request request) {
        String uid = request.part("uid");
        if (!backend.accounts.exists(uid)) throw new Backend.Fail("000", "用户不存在");
        Map<Long, Map<String, Object>> categories = new LinkedHashMap<>();
        int received = 0;
        for (Object[] m : MEDALS) {
            Map<String, Object> category = categories.computeIfAbsent((Long) m[0], id -> {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", id);
                c.put("name", m[1]);
                c.put("all", 0);
                c.put("open", 0);
                c.put("list", new ArrayList<>());
                return c;
            });
            int level = level(uid, m);
            if (level > 0) received++;
            category.merge("all", 1, (a, b) -> (Integer) a + (Integer) b);
            category.merge("open", level > 0 ? 1 : 0, (a, b) -> (Integer) a + (Integer) b);
            ((List<Object>) category.get("list")).add(medal(m, level, "", level > 0));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", backend.users.user(uid));
        info.put("count", received);
        info.put("list", new ArrayList<>(categories.values()));
        return info;
    }

    private synchronized Object detail(Request request) {
        String uid = request.param("uid");
        for (Object[] m : MEDALS) {
            if (!m[2].toString().equals(request.part("id")) || !m[0].toString().equals(request.param("category_id"))) continue;
            int reached = level(uid, m);
            int[] thresholds = (int[]) m[5];
            List<Object> levels = new ArrayList<>();
            for (int i = 0; i < thresholds.length; i++) {
                levels.add(medal(m, i + 1, String.format((String) m[4], thresholds[i]), i < reached));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("index", Math.max(0, reached - 1));
            info.put("list", levels);
            return info;
        }
        throw new Backend.Fail("000", "勋章不存在");
    }
}
