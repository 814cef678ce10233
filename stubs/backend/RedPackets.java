// Stand-in for the app's backend: red packets. POST RedPacket (type, money, num, cate_id,
// resource_id) puts a packet of money coins, paid from the sender's, in num shares on a resource
// and gives its id; GET getPacket/{id} takes a share for the session's account (not the sender's)
// into its coins: code 200 a share now, 700 a share taken before, 701 none left, 702 older than a
// day; GET showPacket/{id} tells the packet (its sender's nickname and avatar) and its takers.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RedPackets {
    public static final String TAKEN_BEFORE = "700", NONE_LEFT = "701", EXPIRED = "702";

    private static final class Packet {
        final String sender;
        final int money;
        final int count;
        final LocalDateTime created = LocalDateTime.now();
        final Map<String, Integer> shares = new LinkedHashMap<>();
        final Map<String, String> dates = new LinkedHashMap<>();

        Packet(String sender, int money, int count) {
            this.sender = sender;
            this.money = money;
            this.count = count;
        }

        int taken() {
            int sum = 0;
            for (int share : shares.values()) sum += share;
            return sum;
        }
    }

    private final Backend backend;
    private final Accounts accounts;
    private final List<Packet> packets = new ArrayList<>();

    RedPackets(Backend backend) {
        this.backend = backend;
        accounts = backend.accounts;
        backend.route("POST", "RedPacket", this::create);
        backend.route("GET", "getPacket/{id}", this::take);
        backend.route("GET", "showPacket/{id}", this::show);
    }

    /** Puts a packet from the account; returns its id. */
    public synchronized int add(String senderUuid, int money, int count) {
        if (money < count || count < 1) throw new Backend.Fail("000", "每个红包至少1象币");
        packets.add(new Packet(senderUuid, money, count));
        return packets.size();
    }

    /** Pays the packet from the sender's coins ("000" when too few); one on a post (cate 7) is the post's. */
    private Object create(Request request) {
        String uuid = accounts.sessionUuid(request);
        int money = Integer.parseInt(request.param("money"));
        if (backend.users.coins(uuid) < money) throw new Backend.Fail("000", "象币不足");
        int id = add(uuid, money, Integer.parseInt(request.param("num")));
        backend.wallets.bill(uuid, "红包", "发红包", -money);
        if ("7".equals(request.param("cate_id"))) backend.forums.packet(Integer.parseInt(request.param("resource_id")), id);
        return String.valueOf(id);
    }

    private synchronized Packet packet(Request request) {
        int id = Integer.parseInt(request.part("id"));
        if (id < 1 || id > packets.size()) throw new Backend.Fail("000", "红包不存在");
        return packets.get(id - 1);
    }

    private synchronized Object take(Request request) {
        String uuid = accounts.sessionUuid(request);
        Packet packet = packet(request);
        if (packet.sender.equals(uuid)) throw new Backend.Fail("000", "不能领取自己的红包");
        if (packet.shares.containsKey(uuid)) throw new Backend.Fail(TAKEN_BEFORE, "已领取过该红包");
        if (packet.shares.size() == packet.count) throw new Backend.Fail(NONE_LEFT, "红包已领完");
        if (packet.created.isBefore(LocalDateTime.now().minusDays(1))) throw new Backend.Fail(EXPIRED, "红包已过期");
        int left = packet.count - packet.shares.size();
        int share = left == 1 ? packet.money - packet.taken() : (packet.money - packet.taken()) / left;
        packet.shares.put(uuid, share);
        packet.dates.put(uuid, LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        backend.wallets.bill(uuid, "红包", "领红包", share);
        return String.valueOf(share);
    }

    private synchronized Object show(Request request) {
        String uuid = accounts.sessionUuid(request);
        Packet packet = packet(request);
        List<Map<String, Object>> receivers = new ArrayList<>();
        for (Map.Entry<String, Integer> e : packet.shares.entrySet()) {
            Map<String, Object> author = new LinkedHashMap<>();
            author.put("_id", e.getKey());
            author.put("nickname", backend.users.user(e.getKey()).get("nickname"));
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("author", author);
            receiver.put("coinCount", e.getValue());
            receiver.put("dateText", packet.dates.get(e.getKey()));
            receivers.add(receiver);
        }
        Integer mine = packet.shares.get(uuid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", packet.sender);
        info.put("userName", backend.users.user(packet.sender).get("nickname"));
        info.put("avatar", backend.users.user(packet.sender).get("icon"));
        info.put("message", mine != null ? mine + "象币" : "红包已领完");
        info.put("totalAmount", packet.money);
        info.put("receivedAmount", packet.taken());
        info.put("totalCount", packet.count);
        info.put("receivedCount", packet.shares.size());
        info.put("receivers", receivers);
        return info;
    }
}
