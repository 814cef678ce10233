// Stand-in for the app's backend: the forum's posts. GET forum (hot, uid, page, search) lists 10 a
// page, newest first: hot 0 all public posts, 1 the public posts by likes, 2 those of the authors the
// session's account follows, 3 those it collected, 4 its own (hidden ones too), 6 the public posts
// whose title or text holds search; uid keeps one author's. GET forum_like/{id}/{like} likes a post
// once per account; GET read_forum/{id} gives one post, its comments those of
// cate 7; POST upload_forum (title, forum_text, content_path[], type, is_show) posts for the session's
// account (content_path[] the keys of files uploaded to OSS, listed as their addresses); GET
// rem_forum/{id} deletes the session's own post; POST collection_forum (id, type
// 1 collect, 0 no more) keeps the session's collection of a post. Each post tells the viewer's like, collection and follow of its author.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Forums {
    private static final int PAGE = 10;

    private static final class Post {
        int id;
        String uid, title, text, type;
        List<String> paths;
        int isPublic, packet;
        long createTime = System.currentTimeMillis() / 1000;
        final Set<String> likes = new HashSet<>(), collectors = new HashSet<>();
    }

    private final Backend backend;
    private final List<Post> posts = new ArrayList<>();

    Forums(Backend backend) {
        this.backend = backend;
        backend.route("GET", "forum", this::list);
        backend.route("GET", "read_forum/{id}", this::read);
        backend.route("POST", "upload_forum", this::upload);
        backend.route("GET", "forum_like/{id}/{like}", this::like);
        backend.route("GET", "rem_forum/{id}", this::remove);
        backend.route("POST", "collection_forum", this::collect);
    }

    /** Posts for the account; type "0" text, "1" pictures, "2" a video (paths). Returns its id. */
    public synchronized int add(String uid, String title, String text, String type, List<String> paths, boolean isPublic) {
        if ((title == null || title.isEmpty()) && (text == null || text.isEmpty()) && (paths == null || paths.isEmpty())) {
            throw new Backend.Fail("000", "帖子内容不能为空");
        }
        Post post = new Post();
        post.id = posts.isEmpty() ? 1 : posts.get(posts.size() - 1).id + 1;
        post.uid = uid;
        post.title = title;
        post.text = text;
        post.type = type;
        post.paths = paths;
        post.isPublic = isPublic ? 1 : 0;
        posts.add(post);
        return post.id;
    }

    /** Puts the red packet on the post. */
    public synchronized void packet(int postId, int packetId) {
        for (Post p : posts) if (p.id == postId) p.packet = packetId;
    }

    /** The title of each post of the account, newest first. */
    public synchronized List<String> titles(String uid) {
        List<String> titles = new ArrayList<>();
        for (Post p : posts) if (p.uid.equals(uid)) titles.add(0, p.title);
        return titles;
    }

    private Map<String, Object> json(Post p, String viewer) {
        Map<String, Object> user = backend.users.user(p.uid), author = new LinkedHashMap<>();
        author.put("_id", p.uid);
        author.put("nickname", user.get("nickname"));
        author.put("userIcon", user.get("icon"));
        Map<String, Object> forum = new LinkedHashMap<>();
        forum.put("id", p.id);
        forum.put("uid", p.uid);
        forum.put("author", author);
        forum.put("title", p.title);
        forum.put("forumText", p.text);
        forum.put("type", p.type);
        List<String> urls = new ArrayList<>();
        if (p.paths != null) for (String key : p.paths) urls.add(backend.oss.url(key));
        forum.put("contentPath", p.paths == null ? null : urls);
        forum.put("isPublic", p.isPublic);
        forum.put("packet", p.packet);
        forum.put("createTime", String.valueOf(p.createTime));
        forum.put("like", p.likes.contains(viewer) ? 1 : 0);
        forum.put("likeNumber", p.likes.size());
        forum.put("isCollection", p.collectors.contains(viewer) ? 1 : 0);
        forum.put("isFocus", viewer != null && backend.users.follows(viewer, p.uid) ? 1 : 0);
        forum.put("comment", backend.comments.count("7", String.valueOf(p.id)));
        return forum;
    }

    private synchronized Object list(Request request) {
        int hot = Integer.parseInt(request.param("hot"));
        String viewer = hot >= 2 && hot <= 4 ? backend.accounts.sessionUuid(request) : backend.accounts.sessionUuidOrNull(request);
        String uid = request.param("uid"), search = request.param("search");
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            boolean shown = p.isPublic == 1 || p.uid.equals(viewer) && hot == 4;
            if (hot == 2) shown &= backend.users.follows(viewer, p.uid);
            if (hot == 3) shown &= p.collectors.contains(viewer);
            if (hot == 4) shown &= p.uid.equals(viewer);
            if (hot == 6) shown &= search != null && (contains(p.title, search) || contains(p.text, search));
            if (uid != null) shown &= p.uid.equals(uid);
            if (shown) found.add(0, p);
        }
        if (hot == 1) found.sort(Comparator.comparingInt((Post p) -> -p.likes.size()));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : found.subList(Math.min((page - 1) * PAGE, found.size()), Math.min(page * PAGE, found.size()))) list.add(json(p, viewer));
        return list;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private synchronized Post post(String id) {
        for (Post p : posts) if (String.valueOf(p.id).equals(id)) return p;
        throw new Backend.Fail("000", "帖子不存在");
    }

    private Object upload(Request request) {
        List<String> paths = request.params("content_path[]");
        return String.valueOf(add(backend.accounts.sessionUuid(request), request.param("title"), request.param("forum_text"),
                request.param("type"), paths.isEmpty() ? null : paths, !"0".equals(request.param("is_show"))));
    }

    private synchronized Object read(Request request) {
        return json(post(request.part("id")), backend.accounts.sessionUuidOrNull(request));
    }

    private synchronized Object like(Request request) {
        Post p = post(request.part("id"));
        if (!p.likes.add(backend.accounts.sessionUuid(request))) throw new Backend.Fail("000", "已点赞");
        return p.likes.size();
    }

    private synchronized Object remove(Request request) {
        Post p = post(request.part("id"));
        if (!p.uid.equals(backend.accounts.sessionUuid(request))) throw new Backend.Fail("000", "不是你的帖子");
        posts.remove(p);
        return null;
    }

    private synchronized Object collect(Request request) {
        Post p = post(request.param("id"));
        String me = backend.accounts.sessionUuid(request);
        if ("1".equals(request.param("type")) ? !p.collectors.add(me) : !p.collectors.remove(me)) {
            throw new Backend.Fail("000", "1".equals(request.param("type")) ? "已收藏" : "未收藏");
        }
        return null;
    }
}
