// Stand-in for the app's backend: works, what each account has watched and what it collected. GET
// users_resource/{uuid} (cate_id, page) pages an author's works of one kind, newest first, 20 a page;
// get_author_cate_resource_count/{uid} counts by kind name (cartoon, music, literature, video,
// photography, illustration) the works of uid (action 1) or the session's collections (action 2).
// GET collection/{id}/{type} and cancel_collection/{id}/{type} collect and uncollect a work (its own or a home one) for the
// session's account, and my_collection (cate_name, page) lists its collections of one kind, latest
// first, 10 a page. GET recently_watch lists what the session's account watched, latest first: all
// with showMore=true, else the last 6. add() makes a work and watch() records a watch.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Works {
    /** Each kind's name and cate_id. */
    private static final String[][] KINDS = {{"cartoon", "1"}, {"music", "2"}, {"literature", "3"},
            {"video", "4"}, {"photography", "55"}, {"illustration", "56"}};

    private final Backend backend;
    /** Works, oldest first. */
    private final List<Map<String, Object>> works = new ArrayList<>();
    /** An account's watched or collected work ids, latest last. */
    private final Map<String, List<String>> watched = new HashMap<>(), collected = new HashMap<>();

    Works(Backend backend) {
        this.backend = backend;
        backend.route("GET", "users_resource/{uuid}", request -> Backend.page(request,
                select(request.part("uuid"), request.param("cate_id"), null), 20));
        backend.route("GET", "get_author_cate_resource_count/{uid}", this::count);
        backend.route("GET", "collection/{id}/{type}", request -> collect(request, true));
        backend.route("GET", "cancel_collection/{id}/{type}", request -> collect(request, false));
        backend.route("GET", "my_collection", this::myCollection);
        backend.route("GET", "recently_watch", this::recentlyWatch);
    }

    /** Makes a work of the author's of the kind (cate_id); returns its uuid. */
    public synchronized String add(String author, String cateId, String name) {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("uuid", UUID.randomUUID().toString());
        work.put("cate_id", cateId);
        work.put("name", name);
        work.put("desc", name);
        work.put("uid", author);
        works.add(work);
        return (String) work.get("uuid");
    }

    /** Records that the account watched the work. */
    public synchronized void watch(String uuid, String worksId) {
        List<String> list = watched.computeIfAbsent(uuid, k -> new ArrayList<>());
        list.remove(worksId);
        list.add(worksId);
    }

    /** Whether the account collected the work. */
    public synchronized boolean collected(String uuid, String worksId) {
        return collected.getOrDefault(uuid, List.of()).contains(worksId);
    }

    /** How many works the author has. */
    synchronized int count(String author) {
        return select(author, null, null).size();
    }

    private synchronized Object count(Request request) {
        boolean collections = "2".equals(request.param("action"));
        List<String> ids = collections ? collected.get(backend.accounts.sessionUuid(request)) : null;
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String[] kind : KINDS) {
            int n = collections ? select(null, kind[1], ids == null ? List.of() : ids).size()
                    : select(request.part("uid"), kind[1], null).size();
            counts.put(kind[0], n);
        }
        return counts;
    }

    private synchronized Object collect(Request request, boolean add) {
        String uuid = backend.accounts.sessionUuid(request), id = request.part("id");
        if (work(id) == null) throw new Backend.Fail("000", "作品不存在");
        List<String> list = collected.computeIfAbsent(uuid, k -> new ArrayList<>());
        if (add == list.contains(id)) throw new Backend.Fail("000", add ? "已收藏" : "未收藏");
        if (add) list.add(id); else list.remove(id);
        return null;
    }

    private synchronized Object myCollection(Request request) {
        String cateId = cateId(request.param("cate_name"));
        List<String> ids = collected.getOrDefault(backend.accounts.sessionUuid(request), List.of());
        return Backend.page(request, select(null, cateId, ids), 10).get("data");
    }

    private synchronized Object recentlyWatch(Request request) {
        List<Map<String, Object>> list = select(null, null, watched.getOrDefault(backend.accounts.sessionUuid(request), List.of()));
        return "true".equals(request.param("showMore")) ? list : new ArrayList<>(list.subList(0, Math.min(6, list.size())));
    }

    /**
     * The works of the author (null: any) and kind (null: any): of ids (latest last) latest first,
     * else newest first.
     */
    private List<Map<String, Object>> select(String author, String cateId, List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (ids != null) {
            for (int i = ids.size() - 1; i >= 0; i--) {
                Map<String, Object> w = work(ids.get(i));
                if (w != null && (cateId == null || cateId.equals(w.get("cate_id")))) list.add(w);
            }
            return list;
        }
        for (int i = works.size() - 1; i >= 0; i--) {
            Map<String, Object> w = works.get(i);
            if ((author == null || author.equals(w.get("uid"))) && (cateId == null || cateId.equals(w.get("cate_id")))) list.add(w);
        }
        return list;
    }

    /** The work of this id: an author's, else a home one. */
    private Map<String, Object> work(String id) {
        for (Map<String, Object> w : works) {
            if (w.get("uuid").equals(id)) return w;
        }
        return backend.home.find(id);
    }

    private static String cateId(String name) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(name)) return kind[1];
        }
        return null;
    }
}
