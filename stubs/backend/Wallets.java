// Stand-in for the app's backend: the wallet of the session's account. Its coins are the ones Users
// keeps; every move of coins made here is a bill, newest first. GET My_wallet?page gives the balance
// (wxCoin) and that page of the bills (bill, 20 a page); GET getWithdrawAndRechargeStatus gives
// whether recharge and withdraw are on ("1").
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Wallets {
    private static final int PAGE = 20;

    private final Backend backend;
    private final Map<String, List<Map<String, Object>>> bills = new HashMap<>();
    private final Map<String, String> switches = new LinkedHashMap<>();

    Wallets(Backend backend) {
        this.backend = backend;
        switches.put("recharge", "1");
        switches.put("withdraw", "1");
        backend.route("GET", "My_wallet", this::wallet);
        backend.route("GET", "getWithdrawAndRechargeStatus", request -> switches);
    }

    /** Moves count coins into (or, negative, out of) the account and keeps it as a bill of this type. */
    public synchronized void bill(String uuid, String type, String desc, int count) {
        backend.users.addCoins(uuid, count);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("type", type);
        bill.put("desc", desc);
        bill.put("count", (count > 0 ? "+" : "") + count);
        bill.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        bills.computeIfAbsent(uuid, k -> new ArrayList<>()).add(0, bill);
    }

    private synchronized Object wallet(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("wxCoin", String.valueOf(backend.users.coins(uuid)));
        info.put("bill", Backend.page(request, bills.getOrDefault(uuid, new ArrayList<>()), PAGE));
        return info;
    }
}
