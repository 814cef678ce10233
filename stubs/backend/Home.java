// Stand-in for the app's backend: the home tab. Works seeded in code, three of each kind (cate 1
// comic, and animation of type 1, 2 music, 3 literature, 4 video, 55 photography, 56 illustration), each with
// a hot value; the kind lists, the 7-day hot list, the newest and recommended lists, the second-level
// categories, the subjects (special columns) with their works and the pictures of their details, the banners, and the events with their
// works, popup and joins; a comic's or literature's details with its episodes (cartoon/{uuid}, literature/{uuid}); the search of works (by name) and users (by nickname or phone). Covers point at img/ on this server, which serves no image.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Home {
    /** cate id, endpoint of its kind list, name of its kind */
    private static final String[][] KINDS = {{"1", "cartoon_new", "漫画"}, {"2", "music_new", "音乐"},
            {"3", "literature_new", "文学"}, {"4", "video_new", "视频"}, {"55", "photography_new", "摄影"},
            {"56", "Illustration_new", "插画"}};
    /** the animations: comics (cate 1) of release type 1, seeded after the kinds */
    private static final String[] ANIMATION = {"1", "cartoon_new", "动画"};
    private static final int PER_PAGE = 10;

    private final Backend backend;
    private String host;
    private final List<Map<String, Object>> works = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    /** joins per event id */
    private final Map<Long, Set<String>> joins = new LinkedHashMap<>();
    /** the popup sent with the events, or null for none */
    private Map<String, Object> popup;

    Home(Backend backend) {
        this.backend = backend;
        route("GET", "event_show_new", r -> eventShowNew());
        route("GET", "event_show", r -> new ArrayList<>(events));
        route("GET", "event_details/{id}", r -> event(r.part("id")));
        route("GET", "event_resource/{match_id}/{cate_id}", this::eventWorks);
        route("POST", "event/{id}", this::join);
        route("GET", "carousel_figure_list/{cateId}", r -> banners(r.part("cateId")));
        route("GET", "hot_index_new", r -> page(hot(null), r).get("data"));
        route("GET", "get_new_resource_list_new/{cate_id}", r -> page(newest(r.part("cate_id")), r));
        route("GET", "recommend_cartoon_new", r -> page(hot("1"), r).get("data"));
        route("GET", "recommend_comic_new", r -> page(hot("1"), r).get("data"));
        route("GET", "get_second_cate/{id}", r -> secondCates(r.part("id")));
        route("GET", "item_newinfo", r -> subjects());
        route("GET", "item_newinfo/{id}", r -> subjectPictures(r.part("id")));
        for (String[] kind : KINDS) {
            route("GET", kind[1], r -> kindList(kind[0], r));
        }
        route("POST", "search", this::search);
        route("POST", "category_search", this::categorySearch);
        route("GET", "cartoon/{uuid}", r -> details(r, "1"));
        route("GET", "literature/{uuid}", r -> details(r, "3"));
        route("POST", "get_episode_title", this::episodeTitles);
        route("GET", "read_literature_episode/{uuid}/{episode}", r -> chapter(r, "3"));
        route("GET", "read_cartoon_episode/{uuid}/{episode}", r -> chapter(r, "1"));
        route("GET", "photography/{uuid}", r -> pictures(r, "55"));
        route("GET", "illustration/{uuid}", r -> pictures(r, "56"));
        route("GET", "music/{uuid}", r -> media(r, "2", ".wav"));
        route("GET", "video/{uuid}", r -> media(r, "4", ".mp4"));
        route("GET", "media/{name}", r -> new Backend.Raw(wav(r.part("name"))));
    }

    /** Routes the endpoint; the works are seeded on the first request, once the server's address is known. */
    private void route(String method, String pattern, Backend.Handler handler) {
        backend.route(method, pattern, r -> {
            synchronized (this) {
                if (host == null) seed(System.getProperty(Backend.BASE_HOST));
                return handler.handle(r);
            }
        });
    }

    private void seed(String host) {
        this.host = host;
        int n = 0;
        List<String[]> seeded = new ArrayList<>(List.of(KINDS));
        seeded.add(ANIMATION);
        for (String[] kind : seeded) {
            for (int i = 1; i <= 3; i++) {
                n++;
                String uuid = (kind == ANIMATION ? "a" : "w") + kind[0] + "-" + i;
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("uuid", uuid);
                w.put("cate_id", kind[0]);
                if (kind == ANIMATION) w.put("type", "1");
                w.put("name", kind[2] + "作品" + i);
                w.put("cover", host + "img/" + uuid + ".png");
                w.put("zoom_cover", host + "img/" + uuid + "_s.png");
                w.put("desc", kind[2] + "作品" + i + "的简介");
                w.put("author_name", "作者" + i);
                w.put("episode", String.valueOf(i));
                w.put("hot", (long) (n * 37 % 100));
                w.put("hot_value", String.valueOf(n * 37 % 100));
                w.put("second_cate", kind[0] + "0" + (i % 2 + 1));
                works.add(w);
            }
        }
        addEvent("万象征稿赛", new String[]{"1", "3"});
        addEvent("万象音乐赛", new String[]{"2"});
    }

    /** Makes the account uid the author of a seeded work, whom its details page then offers to follow. */
    public synchronized void setAuthor(String worksId, String uid) {
        if (host == null) seed(System.getProperty(Backend.BASE_HOST));
        work(worksId, null).put("author_id", uid);
    }

    /** The seeded work with this uuid, or null (read without the lock: the works are seeded once). */
    public Map<String, Object> find(String uuid) {
        for (Map<String, Object> w : new ArrayList<>(works)) {
            if (w.get("uuid").equals(uuid)) return w;
        }
        return null;
    }

    private Map<String, Object> work(String uuid, String cateId) {
        for (Map<String, Object> w : works) {
            if (w.get("uuid").equals(uuid) && (cateId == null || cateId.equals(w.get("cate_id")))) return w;
        }
        throw new Backend.Fail("000", "作品不存在");
    }

    /** A comic's or literature's details with a page of its episodes (sort ASC or DESC), its author and whether the session collected it; recorded as the session's latest watch. */
    private Object details(Request request, String cateId) {
        Map<String, Object> w = work(request.part("uuid"), cateId);
        List<Map<String, Object>> episodes = new ArrayList<>();
        int count = Integer.parseInt((String) w.get("episode"));
        for (int k = 1; k <= count; k++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("episode", k);
            e.put("title", "第" + k + "章");
            e.put("create_time", String.format("2024-01-%02d", k));
            e.put("word_count", 1000 * k);
            if ("DESC".equals(request.param("sort"))) episodes.add(0, e); else episodes.add(e);
        }
        Map<String, Object> info = new LinkedHashMap<>(w);
        info.put("create_time", "2024-01-01");
        info.put("episode_list", page(episodes, request));
        info.put("author", Map.of("_id", w.getOrDefault("author_id", ""), "nickname", w.get("author_name")));
        if ("3".equals(cateId)) info.put("word_count", String.valueOf(500 * count * (count + 1)));
        String me = backend.accounts.sessionUuidOrNull(request);
        if (me != null) backend.works.watch(me, (String) w.get("uuid"));
        info.put("is_collection", me != null && backend.works.collected(me, (String) w.get("uuid")) ? 1 : 0);
        info.put("comment", backend.comments.count((String) w.get("uuid")));
        return info;
    }

    /** The directory of a comic or literature work (resource_id; cate cartoon or literature). */
    private Object episodeTitles(Request request) {
        Map<String, Object> w = work(request.param("resource_id"), "literature".equals(request.param("cate")) ? "3" : "1");
        List<Map<String, Object>> titles = new ArrayList<>();
        for (int k = 1; k <= Integer.parseInt((String) w.get("episode")); k++) titles.add(Map.of("episode", k, "title", "第" + k + "章"));
        return titles;
    }

    /** A chapter of a work: its title and its text, made from the work's name and the chapter's number; a comic's, its pages. */
    private Object chapter(Request request, String cateId) {
        Map<String, Object> w = work(request.part("uuid"), cateId);
        int episode = Integer.parseInt(request.part("episode"));
        if (episode < 1 || episode > Integer.parseInt((String) w.get("episode"))) throw new Backend.Fail("000", "章节不存在");
        Map<String, Object> chapter = new LinkedHashMap<>();
        chapter.put("episode", episode);
        chapter.put("title", "第" + episode + "章");
        chapter.put("text", "<p>" + w.get("name") + " 第" + episode + "章的正文</p>");
        chapter.put("max_episode", Integer.parseInt((String) w.get("episode")));
        List<String> pages = new ArrayList<>();
        for (int k = 1; k <= 3; k++) pages.add(host + "img/" + w.get("uuid") + "_" + episode + "_" + k + ".png");
        chapter.put("content_path", pages);
        if ("1".equals(cateId)) chapter.put("video_path", host + "media/" + w.get("uuid") + "_" + episode + ".mp4");
        return chapter;
    }

    /** A photography or illustration work with its pictures, one more than its number among the seeded works. */
    private Object pictures(Request request, String cateId) {
        Map<String, Object> info = new LinkedHashMap<>(work(request.part("uuid"), cateId));
        List<String> pictures = new ArrayList<>();
        for (int k = 0; k <= Integer.parseInt((String) info.get("episode")); k++) pictures.add(host + "img/" + info.get("uuid") + "_" + k + ".png");
        info.put("content_path", pictures);
        return info;
    }

    /** A music or video work with its file (music_path or video_path, under media/), recorded as the session's latest watch. */
    private Object media(Request request, String cateId, String extension) {
        Map<String, Object> info = new LinkedHashMap<>(work(request.part("uuid"), cateId));
        info.put("2".equals(cateId) ? "music_path" : "video_path", host + "api/v2/media/" + info.get("uuid") + extension);
        info.put("create_time", "2024-01-01");
        info.put("author", Map.of("_id", info.getOrDefault("author_id", ""), "nickname", info.get("author_name")));
        String me = backend.accounts.sessionUuidOrNull(request);
        if (me != null) backend.works.watch(me, (String) info.get("uuid"));
        return info;
    }

    /** A WAV file of silence, ten seconds for each of the number in its name (w2-3.wav: 30 s), 8 kHz 8-bit mono. */
    private static byte[] wav(String name) {
        int seconds = 10 * Integer.parseInt(name.substring(name.lastIndexOf('-') + 1, name.lastIndexOf('.')));
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 8000 * seconds).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 8000 * seconds).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000 * seconds);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    /** Sets the popup that event_show_new sends; null sends none. */
    public synchronized void setPopup(String image, String url) {
        popup = image == null ? null : new LinkedHashMap<>(Map.of("img", image, "url", url));
    }

    /** The accounts that joined the event. */
    public synchronized Set<String> joins(long eventId) {
        return new HashSet<>(joins.getOrDefault(eventId, Set.of()));
    }

    private void addEvent(String title, String[] worksTypes) {
        long id = events.size() + 1;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("title", title);
        e.put("img", host + "img/event" + id + ".png");
        e.put("works_type", worksTypes);
        e.put("top_img", host + "img/event" + id + "_top.png");
        e.put("background_img", host + "img/event" + id + "_bg.png");
        events.add(e);
    }

    private Object eventShowNew() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("event", new ArrayList<>(events));
        info.put("popup", popup == null ? List.of() : List.of(popup));
        return info;
    }

    private Map<String, Object> event(String id) {
        for (Map<String, Object> e : events) {
            if (String.valueOf(e.get("id")).equals(id)) return e;
        }
        throw new Backend.Fail("000", "活动不存在");
    }

    private Object eventWorks(Request request) {
        event(request.part("match_id"));
        return page(newest(request.part("cate_id")), request);
    }

    private Object join(Request request) {
        event(request.part("id"));
        String uuid = backend.accounts.sessionUuid(request);
        joins.computeIfAbsent(Long.parseLong(request.part("id")), k -> new HashSet<>()).add(uuid);
        return null;
    }

    /** One banner for each of the two hottest works of the cate ("0": of all kinds), opening the work. */
    private Object banners(String cate) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> w : hot("0".equals(cate) ? null : cate)) {
            if (banners.size() == 2) break;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", banners.size() + 1);
            b.put("category_id", w.get("cate_id"));
            b.put("content_path", host + "img/banner" + w.get("uuid") + ".png");
            b.put("desc", w.get("name"));
            b.put("resource_id", w.get("uuid"));
            b.put("cate", kindOf((String) w.get("cate_id"))[1].replace("_new", "").toLowerCase());
            b.put("type", w.getOrDefault("type", "0"));
            b.put("title", w.get("name"));
            banners.add(b);
        }
        return banners;
    }

    /** The kind list of a cate: the page of works of the second-level cate "cate", or "Hot" for all. */
    private Object kindList(String cateId, Request request) {
        String cate = request.param("cate") == null ? "Hot" : request.param("cate");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : hot(cateId)) {
            if ("Hot".equals(cate) || cate.equals(w.get("second_cate"))) list.add(w);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put(cate, page(list, request));
        return info;
    }

    private Object secondCates(String id) {
        List<Map<String, Object>> cates = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id + "0" + i);
            c.put("name", kindOf(id)[2] + "分类" + i);
            cates.add(c);
        }
        return cates;
    }

    /** Three subjects, one of each style, each with the hottest works of one kind. */
    private Object subjects() {
        List<Map<String, Object>> subjects = new ArrayList<>();
        for (int style = 1; style <= 3; style++) {
            String[] kind = KINDS[style - 1];
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", (long) style);
            s.put("item_title", kind[2] + "专题");
            s.put("item_title_1", kind[2] + "精选");
            s.put("item_title_2", "本周" + kind[2] + "推荐");
            s.put("bgcover", host + "img/subject" + style + ".png");
            s.put("item_style", style);
            s.put("resource", hot(kind[0]));
            subjects.add(s);
        }
        return subjects;
    }

    /** A subject's detail: its three pictures. */
    private Object subjectPictures(String id) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int k = 1; k <= 3; k++) pictures.add(Map.of("content_path", host + "img/subject" + id + "_" + k + ".png"));
        return pictures;
    }

    /** The users (a page) and the works by kind whose name holds the search; none: "000" with the hottest works. */
    private Object search(Request request) {
        String keyword = request.param("search") == null ? "" : request.param("search");
        List<Map<String, Object>> users = keyword.isEmpty() ? List.of()
                : backend.users.search(keyword, backend.accounts.sessionUuidOrNull(request));
        Map<String, Object> resource = new LinkedHashMap<>();
        for (Map<String, Object> w : found(keyword, null)) {
            String kind = kindOf((String) w.get("cate_id"))[1].replace("_new", "").toLowerCase();
            ((List<Object>) resource.computeIfAbsent(kind, k -> new ArrayList<>())).add(w);
        }
        if (users.isEmpty() && resource.isEmpty()) return noResult();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", Backend.page(request, users, PER_PAGE));
        info.put("resource", resource);
        return info;
    }

    /** A page of the works of the cate whose name holds the search; none: "000" with the hottest works. */
    private Object categorySearch(Request request) {
        String keyword = request.param("search") == null ? "" : request.param("search");
        List<Map<String, Object>> found = found(keyword, request.param("cate"));
        return found.isEmpty() ? noResult() : page(found, request);
    }

    private List<Map<String, Object>> found(String keyword, String cate) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (keyword.isEmpty()) return found;
        for (Map<String, Object> w : hot(cate)) {
            if (((String) w.get("name")).contains(keyword)) found.add(w);
        }
        return found;
    }

    private Backend.Raw noResult() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "000");
        body.put("mes", "没有搜索到相关内容");
        body.put("info", hot(null).subList(0, PER_PAGE));
        return new Backend.Raw(body);
    }

    /** Works of the cate (null: all), hottest first. */
    private List<Map<String, Object>> hot(String cate) {
        List<Map<String, Object>> list = newest(cate);
        list.sort(Comparator.comparingLong(w -> -(Long) w.get("hot")));
        return list;
    }

    /** Works of the cate (null: all), newest (last seeded) first. */
    private List<Map<String, Object>> newest(String cate) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : works) {
            if (cate == null || cate.equals(w.get("cate_id"))) list.add(0, w);
        }
        return list;
    }

    private static String[] kindOf(String cate) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(cate)) return kind;
        }
        throw new Backend.Fail("000", "分类不存在");
    }

    /** A page ({currentPage, isLastPage, data}) of the list by the request's page and perPage. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Request request) {
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        int per = request.param("perPage") == null ? PER_PAGE : Integer.parseInt(request.param("perPage"));
        int from = Math.min((page - 1) * per, all.size()), to = Math.min(from + per, all.size());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentPage", page);
        info.put("isLastPage", to == all.size());
        info.put("data", new ArrayList<>(all.subList(from, to)));
        return info;
    }
}
