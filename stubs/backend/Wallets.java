// Stand-in for the app's backend: the wallet of the session's account. Its coins are the ones Users
// keeps; every move of coins made here is a bill, newest first. GET My_wallet?page gives the balance
// (wxCoin) and that page of the bills (bill, 20 a page); GET getWithdrawAndRechargeStatus gives
// whether recharge and withdraw are on ("1"). POST buy_wxcoin (quantity, pay_style) opens an unpaid
// order and gives its number; POST commit_order (order_number, purchase_token, product_id) pays the
// order with a store purchase that no other order used, adding its coins; GET recharge_details?page
// lists the paid orders, newest first. POST add_withdraw_account (name, account, type) keeps a
// withdraw account, GET get_payment_method lists them and POST rem_payment_method (id) removes one;
// POST apply_withdraw (money, account, name, type) takes at least 100 coins, a multiple of 10 and no
// more than the balance, to one of those accounts.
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
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> recharges = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> accounts = new HashMap<>();
    private int accountIds;

    Wallets(Backend backend) {
        this.backend = backend;
        switches.put("recharge", "1");
        switches.put("withdraw", "1");
        backend.route("GET", "My_wallet", this::wallet);
        backend.route("GET", "getWithdrawAndRechargeStatus", request -> switches);
        backend.route("POST", "buy_wxcoin", this::buyWxCoin);
        backend.route("POST", "commit_order", this::commitOrder);
        backend.route("POST", "add_withdraw_account", this::addAccount);
        backend.route("GET", "get_payment_method", request -> accounts(request));
        backend.route("POST", "rem_payment_method", request -> accounts(request).removeIf(a -> a.get("id").equals(request.param("id"))) ? null : fail("账户不存在"));
        backend.route("POST", "apply_withdraw", this::withdraw);
        backend.route("GET", "recharge_details", request -> Backend.page(request, recharges.getOrDefault(backend.accounts.sessionUuid(request), new ArrayList<>()), PAGE));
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

    private synchronized Object buyWxCoin(Request request) {
        int quantity = Integer.parseInt(request.param("quantity"));
        if (quantity < 10) throw new Backend.Fail("000", "至少10象币");
        String number = "WX" + (orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("uuid", backend.accounts.sessionUuid(request));
        order.put("quantity", quantity);
        order.put("pay_style", request.param("pay_style"));
        orders.put(number, order);
        return number;
    }

    private synchronized Object commitOrder(Request request) {
        Map<String, Object> order = orders.get(request.param("order_number"));
        String uuid = backend.accounts.sessionUuid(request), token = request.param("purchase_token");
        if (order == null || !uuid.equals(order.get("uuid"))) throw new Backend.Fail("000", "订单不存在");
        if (order.containsKey("purchase_token")) throw new Backend.Fail("000", "订单已支付");
        for (Map<String, Object> o : orders.values()) {
            if (token != null && token.equals(o.get("purchase_token"))) throw new Backend.Fail("000", "该购买凭证已使用");
        }
        order.put("purchase_token", token);
        int quantity = (Integer) order.get("quantity");
        bill(uuid, "充值", "充值" + quantity + "象币", quantity);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("type", "8".equals(order.get("pay_style")) ? "vivo支付" : "华为支付");
        record.put("count", quantity);
        record.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        recharges.computeIfAbsent(uuid, k -> new ArrayList<>()).add(0, record);
        return null;
    }

    private synchronized List<Map<String, Object>> accounts(Request request) {
        return accounts.computeIfAbsent(backend.accounts.sessionUuid(request), k -> new ArrayList<>());
    }

    private static Object fail(String mes) {
        throw new Backend.Fail("000", mes);
    }

    private synchronized Object addAccount(Request request) {
        if (request.param("name").isEmpty() || request.param("account").isEmpty()) fail("请填写姓名和账号");
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", String.valueOf(++accountIds));
        account.put("account", request.param("account"));
        account.put("name", request.param("name"));
        account.put("type", Integer.parseInt(request.param("type")));
        accounts(request).add(account);
        return "";
    }

    private synchronized Object withdraw(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        int money = Integer.parseInt(request.param("money"));
        if (money < 100 || money % 10 != 0) fail("至少100象币，且为10的倍数");
        if (money > backend.users.coins(uuid)) fail("象币余额不足");
        if (accounts(request).stream().noneMatch(a -> a.get("account").equals(request.param("account")))) fail("账户不存在");
        bill(uuid, "提现", "提现到" + request.param("account"), -money);
        return "";
    }
}
