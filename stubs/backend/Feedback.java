// Stand-in for the app's backend: feedback and the help centre. POST user_feedback (content, images[],
// the storage keys of its uploaded images) keeps a feedback of the session's account;
// GET user_feedback_index?page lists its feedback, newest first, 10 a page; GET user_feedback_rem/{id}
// removes one of its own. GET helps lists the help centre's questions with their answers, which
// addHelp adds (the help centre is edited outside the app).
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Feedback {
    private static final int PAGE = 10;

    private final Accounts accounts;
    /** Newest first; each keeps its author's uuid under "uuid". */
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> helps = new ArrayList<>();
    private int lastId;

    Feedback(Backend backend) {
        accounts = backend.accounts;
        backend.route("POST", "user_feedback", this::submit);
        backend.route("GET", "user_feedback_index", this::list);
        backend.route("GET", "user_feedback_rem/{id}", this::remove);
        backend.route("GET", "helps", request -> helps());
    }

    /** The contents of the account's feedback, newest first. */
    public synchronized List<String> contents(String uuid) {
        List<String> contents = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) {
            if (f.get("uuid").equals(uuid)) contents.add((String) f.get("content"));
        }
        return contents;
    }

    private synchronized Object submit(Request request) {
        String uuid = accounts.sessionUuid(request);
        String content = request.param("content");
        if (content == null || content.isBlank()) throw new Backend.Fail("000", "内容不能为空");
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("id", String.valueOf(++lastId));
        feedback.put("uuid", uuid);
        feedback.put("content", content);
        feedback.put("images", request.params("images[]"));
        feedback.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        feedback.put("check_time", null);
        feedback.put("result", null);
        feedbacks.add(0, feedback);
        return null;
    }

    private synchronized Object list(Request request) {
        String uuid = accounts.sessionUuid(request);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) {
            if (f.get("uuid").equals(uuid)) mine.add(f);
        }
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int from = Math.min((page - 1) * PAGE, mine.size()), to = Math.min(from + PAGE, mine.size());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentPage", page);
        info.put("data", new ArrayList<>(mine.subList(from, to)));
        info.put("isLastPage", to == mine.size());
        return info;
    }

    private synchronized Object remove(Request request) {
        String uuid = accounts.sessionUuid(request);
        if (!feedbacks.removeIf(f -> f.get("id").equals(request.part("id")) && f.get("uuid").equals(uuid))) {
            throw new Backend.Fail("000", "反馈不存在");
        }
        return null;
    }

    private synchronized Object helps() {
        return new ArrayList<>(helps);
    }

    /** Adds a question with its answer to the help centre. */
    public synchronized void addHelp(String title, String content) {
        Map<String, Object> help = new LinkedHashMap<>();
        help.put("title", title);
        help.put("content", content);
        helps.add(help);
    }
}
