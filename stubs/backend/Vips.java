// Stand-in for the app's backend: VIP of the session's account. GET vip_info gives the account's user
// row (vip and vipExpireTime as Users gives them), the set meals (a month for 300 coins, a year for
// 3000 coins, for life 198 yuan) and the privileges; POST buy_vip (vip_type, pay_type) with pay type 0
// buys a month or a year with coins ("000" when the account has too few) and adds the time to the
// account's VIP; the lifetime meal (vip_type 3) with pay type 1 or 2 opens an order and answers its
// number, and no order is paid here (a pay SDK would pay it); GET app_alipay_orderString and wxAppPay
// give an open order's pay certificate.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Vips {
    /** vip_type, price, unit, discount */
    private static final Object[][] MEALS = {{1, 300, "象币", 0}, {2, 3000, "象币", 1}, {3, 198, "元", 0}};
    private static final String[] REWARDS = {"会员标识", "上传书籍", "专属头像框", "会员勋章"};

    private final Backend backend;
    private final Map<String, LocalDate> expiry = new HashMap<>();
    /** order number to [uuid, vip_type, pay_type] */
    private final Map<String, String[]> orders = new HashMap<>();

    Vips(Backend backend) {
        this.backend = backend;
        backend.route("GET", "vip_info", this::info);
        backend.route("POST", "buy_vip", this::buy);
        // The order string here holds only the order number and the amount, with no app id or
        // signature, unlike an Alipay order string, which the server signs and the Alipay SDK
        // needs signed to open a payment.
        backend.route("GET", "app_alipay_orderString", request -> "order_number=" + order(request, "1")[0] + "&total_amount=198");
        backend.route("GET", "wxAppPay", this::wxCertificate);
    }

    /** The last day of the account's VIP, or null when it is no VIP. */
    public synchronized LocalDate expiry(String uuid) {
        LocalDate day = expiry.get(uuid);
        return day != null && !day.isBefore(LocalDate.now()) ? day : null;
    }

    private synchronized Object info(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        List<Map<String, Object>> meals = new ArrayList<>();
        for (Object[] m : MEALS) {
            Map<String, Object> meal = new LinkedHashMap<>();
            meal.put("type", m[0]);
            meal.put("money", m[1]);
            meal.put("unit", m[2]);
            meal.put("isDiscount", m[3]);
            meals.add(meal);
        }
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (int i = 0; i < REWARDS.length; i++) {
            rewards.add(Map.of("imageUrl", System.getProperty(Backend.BASE_HOST) + "img/vip" + i + ".png", "text", REWARDS[i]));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", backend.users.user(uuid));
        info.put("set_meal", meals);
        info.put("reward", rewards);
        return info;
    }

    private synchronized Object buy(Request request) {
        String uuid = backend.accounts.sessionUuid(request);
        int type = Integer.parseInt(request.param("vip_type"));
        String payType = request.param("pay_type");
        if (type == 3 && ("1".equals(payType) || "2".equals(payType))) {
            String number = "V" + System.nanoTime();
            orders.put(number, new String[]{uuid, "3", payType});
            return number;
        }
        if (type < 1 || type > 2 || !"0".equals(payType)) throw new Backend.Fail("000", "不支持的支付方式");
        int price = (Integer) MEALS[type - 1][1];
        if (backend.users.coins(uuid) < price) throw new Backend.Fail("000", "象币不足");
        backend.wallets.bill(uuid, "会员", "开通会员", -price);
        LocalDate from = expiry(uuid) != null ? expiry(uuid) : LocalDate.now();
        expiry.put(uuid, type == 1 ? from.plusMonths(1) : from.plusYears(1));
        return null;
    }

    private String[] order(Request request, String payType) {
        String number = request.param("order_number");
        String[] order = orders.get(number);
        if (order == null || !order[0].equals(backend.accounts.sessionUuid(request)) || !order[2].equals(payType)) {
            throw new Backend.Fail("000", "订单不存在");
        }
        return new String[]{number};
    }

    private synchronized Object wxCertificate(Request request) {
        String number = order(request, "2")[0];
        Map<String, Object> certificate = new LinkedHashMap<>();
        // The appid and partnerid here are fixed and sign is only the order number's hash, unlike
        // a WeChat Pay app certificate, whose prepayid comes from WeChat Pay and whose sign is
        // computed over these fields with the merchant's key.
        certificate.put("appid", "wanxiang");
        certificate.put("partnerid", "wanxiang");
        certificate.put("prepayid", number);
        certificate.put("package", "Sign=WXPay");
        certificate.put("noncestr", Long.toHexString(number.hashCode()));
        certificate.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        certificate.put("sign", Integer.toHexString(number.hashCode()));
        return certificate;
    }
}
