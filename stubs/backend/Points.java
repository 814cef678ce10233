// Stand-in for the app's backend: points, for the session's account. GET my_task gives the points, the
// coins they exchange for (50 points a coin) and the task list; POST finish_task (task_name
// "task_<name>") marks a task done for the day and adds its points; GET my_points?page lists the point
// records, newest first, 20 a page, each with its month; POST exchange_coin (num) turns 50 points into
// a coin, at least 10 coins at a time.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Points {
    private static final int PAGE = 20;
    /** name, title, points */
    private static final String[][] TASKS = {{"daily_click", "每日签到", "10"}, {"share", "分享作品", "5"}};

    private final Backend backend;
    private final Accounts accounts;
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Set<String> done = new HashSet<>();

    Points(Backend backend) {
        this.backend = backend;
        accounts = backend.accounts;
        backend.route("GET", "my_task", this::myTask);
        backend.route("POST", "finish_task", this::finishTask);
        backend.route("GET", "my_points", this::myPoints);
        backend.route("POST", "exchange_coin", this::exchangeCoin);
    }

    /** Whether the account has done this task today. */
    public synchronized boolean doneToday(String uuid, String task) {
        return done.contains(doneKey(uuid, task));
    }

    private synchronized Object myTask(Request request) {
        String uuid = accounts.sessionUuid(request);
        int points = points(uuid);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (String[] t : TASKS) {
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("name", t[0]);
            task.put("title", t[1]);
            task.put("info", "+" + t[2] + "积分");
            task.put("status", done.contains(doneKey(uuid, t[0])) ? 1 : 0);
            tasks.add(task);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("points", String.valueOf(points));
        info.put("exchangeCoin", points / 50);
        info.put("tasks", tasks);
        return info;
    }

    private synchronized Object finishTask(Request request) {
        String uuid = accounts.sessionUuid(request);
        for (String[] t : TASKS) {
            if (!("task_" + t[0]).equals(request.param("task_name"))) continue;
            if (!done.add(doneKey(uuid, t[0]))) throw new Backend.Fail("000", "今日任务已完成");
            record(uuid, t[1], Integer.parseInt(t[2]));
            return null;
        }
        throw new Backend.Fail("000", "任务不存在");
    }

    /** Adds points (or, negative, takes them) to the account as a record of this action. */
    public synchronized void record(String uuid, String action, int points) {
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", records(uuid).size() + 1);
        record.put("action", action);
        record.put("create_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.put("month", now.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        record.put("points", points);
        records(uuid).add(0, record);
    }

    private int points(String uuid) {
        int points = 0;
        for (Map<String, Object> r : records(uuid)) points += (Integer) r.get("points");
        return points;
    }

    private synchronized Object exchangeCoin(Request request) {
        String uuid = accounts.sessionUuid(request);
        int num = Integer.parseInt(request.param("num"));
        if (num < 10) throw new Backend.Fail("000", "至少10象币");
        if (points(uuid) < num * 50) throw new Backend.Fail("000", "积分不足");
        record(uuid, "兑换象币", -num * 50);
        backend.wallets.bill(uuid, "兑换", "积分兑换" + num + "象币", num);
        return "";
    }

    private synchronized Object myPoints(Request request) {
        List<Map<String, Object>> all = records(accounts.sessionUuid(request));
        return Backend.page(request, all, PAGE);
    }

    private List<Map<String, Object>> records(String uuid) {
        return records.computeIfAbsent(uuid, k -> new ArrayList<>());
    }

    private static String doneKey(String uuid, String task) {
        return uuid + " " + task + " " + LocalDateTime.now().toLocalDate();
    }
}
