// Stand-in for the app's backend: comments and their replies per work (cate, resource, episode),
// likes of comments and of works, and reports. GET read_comment/{cateId}/{resourceId}/{episode} (page, sort
// desc or asc) pages a work's comments, 10 a page; POST comment (resource_id, category_id,
// comment_content, episode) adds one and gives its id; POST reply_comment (comment_content,
// comment_id, id: the reply answered or "0") replies; GET read_level2_comment/{id} pages a comment's
// replies, oldest first; DELETE comment/{id} deletes the session's own comment or reply and gives
// the ids removed with it; GET comment_like/{id}/{level} and give_like/{id}/{type}/{episode} like a
// comment or a work once per account. Empty text is refused. POST report_info (report_cate, episode,
// resource_id, img_urls[], cate_ids[], content) keeps the session's report of a resource.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Comments {
    private final Backend backend;
    /** Comments and replies, oldest first; a reply holds its comment's id under "parent". */
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** "account/comment id" for liked comments, "account/work/episode" for liked works. */
    private final Set<String> likes = new HashSet<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId;

    Comments(Backend backend) {
        this.backend = backend;
        backend.route("GET", "read_comment/{cateId}/{resourceId}/{episode}", this::read);
        backend.route("POST", "comment", this::add);
        backend.route("POST", "reply_comment", this::reply);
        backend.route("GET", "read_level2_comment/{id}", this::replies);
        backend.route("DELETE", "comment/{id}", this::delete);
        backend.route("GET", "comment_like/{id}/{level}", this::likeComment);
        backend.route("GET", "give_like/{id}/{type}/{episode}", this::likeWorks);
        backend.route("POST", "report_info", this::report);
    }

    /** The number of comments (not replies) on a work, of all its episodes. */
    public synchronized int count(String resourceId) {
        return count(null, resourceId);
    }

    /** The number of comments on a resource of the cate (any cate for null). */
    public synchronized int count(String cateId, String resourceId) {
        int n = 0;
        for (Map<String, Object> c : comments) {
            if (resourceId.equals(c.get("resource_id")) && (cateId == null || cateId.equals(c.get("cate_id"))) && c.get("parent") == null) n++;
        }
        return n;
    }

    /** The reports kept, each with the reporter's uid and the fields posted. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized Object read(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (c.get("parent") == null && request.part("resourceId").equals(c.get("resource_id"))
                    && request.part("cateId").equals(c.get("cate_id")) && request.part("episode").equals(c.get("episode"))) {
                if ("asc".equalsIgnoreCase(request.param("sort"))) list.add(c); else list.add(0, c);
            }
        }
        return Backend.page(request, shown(list, backend.accounts.sessionUuidOrNull(request)), 10);
    }

    private synchronized Object replies(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments) if (request.part("id").equals(c.get("parent"))) list.add(c);
        return Backend.page(request, shown(list, backend.accounts.sessionUuidOrNull(request)), 10);
    }

    /** The comments as the viewer sees them: its author's name, whether liked, the likes and replies. */
    private List<Map<String, Object>> shown(List<Map<String, Object>> list, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.remove("parent");
            m.put("user_name", backend.users.user((String) c.get("uid")).get("nickname"));
            m.put("is_like", viewer != null && likes.contains(viewer + "/" + c.get("id")) ? 1 : 0);
            int liked = 0, replies = 0;
            for (String like : likes) if (like.endsWith("/" + c.get("id"))) liked++;
            for (Map<String, Object> r : comments) if (c.get("id").equals(r.get("parent"))) replies++;
            m.put("like_numbers", liked);
            m.put("reply_numbers", replies);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> create(Request request, Object parent) {
        String text = request.param("comment_content");
        if (text == null || text.trim().isEmpty()) throw new Backend.Fail("000", "评论内容不能为空");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "c" + (++nextId));
        c.put("uid", backend.accounts.sessionUuid(request));
        c.put("comment_content", text);
        c.put("create_date", String.format("2024-02-%02d", nextId % 28 + 1));
        c.put("comment_level", parent == null ? 1 : 2);
        c.put("parent", parent);
        comments.add(c);
        return c;
    }

    private synchronized Object add(Request request) {
        Map<String, Object> c = create(request, null);
        c.put("resource_id", request.param("resource_id"));
        c.put("cate_id", request.param("category_id"));
        c.put("episode", request.param("episode") == null ? "0" : request.param("episode"));
        return c.get("id");
    }

    private synchronized Object reply(Request request) {
        Map<String, Object> parent = find(request.param("comment_id"));
        if (parent.get("parent") != null) throw new Backend.Fail("000", "评论不存在");
        return create(request, parent.get("id")).get("id");
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> c : comments) if (c.get("id").equals(id)) return c;
        throw new Backend.Fail("000", "评论不存在");
    }

    private synchronized Object delete(Request request) {
        Map<String, Object> c = find(request.part("id"));
        if (!c.get("uid").equals(backend.accounts.sessionUuid(request))) throw new Backend.Fail("000", "不是你的评论");
        List<String> ids = new ArrayList<>();
        comments.removeIf(r -> (r == c || c.get("id").equals(r.get("parent"))) && ids.add((String) r.get("id")));
        return ids;
    }

    private synchronized Object likeComment(Request request) {
        find(request.part("id"));
        if (!likes.add(backend.accounts.sessionUuid(request) + "/" + request.part("id"))) throw new Backend.Fail("000", "已点赞");
        return null;
    }

    private synchronized Object likeWorks(Request request) {
        String key = backend.accounts.sessionUuid(request) + "/" + request.part("id") + "/" + request.part("episode");
        if (!likes.add(key)) throw new Backend.Fail("000", "已点赞");
        return null;
    }

    private synchronized Object report(Request request) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", backend.accounts.sessionUuid(request));
        for (String key : new String[]{"report_cate", "episode", "resource_id", "content"}) r.put(key, request.param(key));
        r.put("cate_ids", request.params("cate_ids[]"));
        r.put("img_urls", request.params("img_urls[]"));
        reports.add(r);
        return null;
    }
}
