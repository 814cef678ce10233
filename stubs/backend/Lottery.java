// Stand-in for the app's backend: the lottery of the session's account. GET prize gives the board (the
// grand prize and eight prizes), the price of a draw (5 coins), the free draws left (one for each work
// the account released, less those used), its coins and its last ten prizes; POST prize draws one of
// the eight at random, free while free draws are left, else for 5 coins ("000" when the account has
// fewer), adds a coin or points prize to the account and keeps the prize; GET prize_record?page lists
// the prizes, newest first, 20 a page.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Lottery {
    private static final int PAGE = 20;
    private static final int COST = 5;
    /** id, name, type (1 a thing sent by post, 2 coins, 3 points, 0 nothing), count */
    private static final String[][] ITEMS = {{"1", "10象币", "2", "10"}, {"2", "谢谢参与", "0", "0"},
            {"3", "50积分", "3", "50"}, {"4", "5象币", "2", "5"}, {"5", "抱枕", "1", "1"},
            {"6", "谢谢参与", "0", "0"}, {"7", "100积分", "3", "100"}, {"8", "20象币", "2", "20"}};

    private final Backend backend;
    private final Random random = new Random();
    private final Map<String, Integer> freeUsed = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();

    Lottery(Backend backend) {
        this.backend = backend;
        backend.route("GET", "prize", this::info);
        backend.route("POST", "prize", this::draw);
        backend.route("GET", "prize_record", request -> Backend.page(request, records(backend.accounts.sessionUuid(request)), PAGE));
    }

    private Map<String, Object> item(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("image_url", System.getProperty(Backend.BASE_HOST) + "img/prize" + id + ".png");
        item.put("description", name);
        return item;
    }

    private int freeCount(String uuid) {
        return Math.max(0, backend.creations.worksOf(uuid) - freeUsed.getOrDefault(uuid, 0));
    }

    private synchronized Object info(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] i : ITEMS) items.add(item(i[0], i[1]));
        List<Map<String, Object>> all = records(uuid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("free_count", freeCount(uuid));
        info.put("cost", COST);
        info.put("prize", item("0", "平板电脑"));
        info.put("items", items);
        info.put("coins", backend.users.coins(uuid));
        info.put("records", new ArrayList<>(all.subList(0, Math.min(10, all.size()))));
        return info;
    }

    private synchronized Object draw(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        if (freeCount(uuid) > 0) {
            freeUsed.merge(uuid, 1, Integer::sum);
        } else {
            if (backend.users.coins(uuid) < COST) throw new Backend.Fail("000", "象币不足");
            backend.wallets.bill(uuid, "抽奖", "抽奖一次", -COST);
        }
        String[] won = ITEMS[random.nextInt(ITEMS.length)];
        int type = Integer.parseInt(won[2]), count = Integer.parseInt(won[3]);
        if (type == 2) backend.wallets.bill(uuid, "抽奖", "抽中" + won[1], count);
        if (type == 3) backend.points.record(uuid, "抽奖", count);
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("image_url", item(won[0], won[1]).get("image_url"));
        prize.put("name", won[1]);
        prize.put("type", type);
        prize.put("count", count);
        prize.put("status", type == 0 ? 3 : 1);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(records(uuid).size() + 1));
        record.put("prize", prize);
        record.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        records(uuid).add(0, record);
        return item(won[0], won[1]);
    }

    private List<Map<String, Object>> records(String uuid) {
        return records.computeIfAbsent(uuid, k -> new ArrayList<>());
    }
}
