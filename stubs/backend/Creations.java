// Stand-in for the app's backend: what creators make, their own works with their episodes and albums
// ("issues"), as the create tab lists and changes them (Works holds the published side). A
// session's account releases a cartoon with its first episode (cartoon_upload, checked first by
// check_name_repeat: "450" an empty or too long name, "111" a name its kind already has), adds
// episodes (continue_add_cartoon), changes the work (cartoon_modify) or an episode
// (cartoon_modify_episode), and submits a change for review (apply_updated_resource[_post],
// show_update_resource). Literature the same way: literature_upload with its first chapter's text,
// literature_modify (a short work's text with it), literature_episode_action (PUT adds a chapter,
// POST changes one). Its lists (my_works, my_works_episodes) give newest first, ten a page.
// Covers and pages go out as their addresses at the OSS stand-in, and as keys in cover_origin and
// content_path_origin. Statuses as the app reads them: 0 in review, 11 waits for its release date,
// 4 changed but not submitted, 8 change in review, 5 off-shelf requested. Albums: issue_list,
// create_issue, modify_issue, add_issue, delete_issue ("444" while it holds works); a work's "issue"
// names the albums that hold it. Music, video,
// photo and illustration works come whole with their file or images (music_upload, video_upload,
// photography_upload, illustration_upload) and change by the kind's _modify. Literature drafts
// kept in the cloud: draft_list, draft_upload (a VIP's only, "610" for another), draft_rename,
// draft_delete.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Keeps creators' works with their episodes or chapters, albums and each account's cloud drafts in
 * memory, and answers the create-tab routes it registers with the backend, finding works and
 * albums only among those of the session's account (own and ownAlbum fail with "404" otherwise).
 * An upload builds a Work whose approval status starts at 0, or at 11 when a release date is sent.
 * Cartoon and literature uploads add episode 1 at once, and each later episode takes its number
 * from the episode list's size plus one. A change of a work or episode sets its status to 4, a
 * review request sets 8 (episode "0" standing for the work itself), and an off-shelf request sets
 * 5 with post status 1. Replies come from json(), which turns stored keys into OSS addresses,
 * keeps the keys in the _origin fields and lists the ids of the albums holding the work; my_works
 * puts the newest first and pages ten at a time. The synchronized handlers share the works, albums
 * and drafts collections held by the one instance.
 */
public final class Creations {
    private static final int PAGE = 10;
    /** The kinds' names in check_name_repeat's type and apply_updated_resource's type, by category id. */
    private static final Map<String, String> KINDS = Map.of("1", "cartoon", "2", "music", "3", "literature",
            "4", "video", "5", "academy", "55", "photography", "56", "illustration");

    private static final class Episode {
        final String id = UUID.randomUUID().toString();
        int episode;
        String name;
        String desc;
        String cover;
        List<String> contentPath;
        int fileType;
        int approvalStatus;
        String releaseDate;
        String text;
        long wordCount;
        final String createTime = now();
    }

    private static final class Work {
        final String uuid = UUID.randomUUID().toString();
        String uid;
        String cateId;
        String name;
        String desc;
        String cover;
        int type;
        List<String> cateIds;
        int approvalStatus;
        int postStatus;
        String releaseDate;
        final String createTime = now();
        final List<Episode> episodes = new ArrayList<>();
        /** A music or video work's file, a photo or illustration work's images. */
        List<String> contentPath = new ArrayList<>();
    }

    private static final class Album {
        long id;
        String uid;
        String cateId;
        String name;
        String desc;
        final List<String> works = new ArrayList<>();
    }

    private final Accounts accounts;
    private final Oss oss;
    private final List<Work> works = new ArrayList<>();
    private final List<Album> albums = new ArrayList<>();
    /** Each account's literature drafts kept in the cloud: uuid to its uuid, name and content. */
    private final Map<String, Map<String, Map<String, String>>> drafts = new HashMap<>();
    private final Backend backend;

    Creations(Backend backend) {
        this.backend = backend;
        accounts = backend.accounts;
        oss = backend.oss;
        backend.route("GET", "draft_list", r -> new ArrayList<>(drafts(r).values()));
        backend.route("POST", "draft_upload", this::uploadDrafts);
        backend.route("POST", "draft_delete", r -> drafts(r).remove(r.param("uuid")) != null);
        backend.route("POST", "draft_rename", this::renameDraft);
        backend.route("POST", "check_name_repeat", this::checkName);
        backend.route("POST", "cartoon_upload", this::cartoonUpload);
        for (String cateId : List.of("2", "4", "55", "56")) {
            backend.route("POST", KINDS.get(cateId) + "_upload", r -> worksUpload(r, cateId));
            backend.route("POST", KINDS.get(cateId) + "_modify", this::worksModify);
        }
        backend.route("POST", "continue_add_cartoon", this::addCartoonEpisode);
        backend.route("POST", "cartoon_modify", this::modifyWork);
        backend.route("POST", "cartoon_modify_episode", this::modifyCartoonEpisode);
        backend.route("POST", "literature_upload", this::literatureUpload);
        backend.route("POST", "literature_modify", this::modifyWork);
        backend.route("PUT", "literature_episode_action", this::addLiteratureEpisode);
        backend.route("POST", "literature_episode_action", this::modifyLiteratureEpisode);
        backend.route("POST", "apply_updated_resource", this::applyUpdate);
        backend.route("POST", "apply_updated_resource_post", this::applyUpdate);
        backend.route("POST", "show_update_resource", this::submitReview);
        backend.route("POST", "apply_off_shelf", this::applyOffShelf);
        backend.route("POST", "delete_resource", this::delete);
        backend.route("GET", "my_works", this::myWorks);
        backend.route("GET", "my_works_details/{uuid}", this::details);
        backend.route("GET", "my_works_episodes/{uuid}", this::episodes);
        backend.route("GET", "my_works_info/{type}/{uuid}", this::info);
        backend.route("GET", "my_episode/{uuid}/{episode}", this::episode);
        backend.route("GET", "issue_list/{cate_id}", this::albumList);
        backend.route("POST", "create_issue", this::createAlbum);
        backend.route("POST", "modify_issue", this::modifyAlbum);
        backend.route("POST", "add_issue", this::addToAlbum);
        backend.route("POST", "delete_issue", this::deleteAlbum);
    }

    /** The work of this name as my_works_details gives it, with "episodes", or null. */
    public synchronized Map<String, Object> work(String name) {
        for (Work w : works) {
            if (w.name.equals(name)) {
                Map<String, Object> json = details(w);
                List<Object> episodes = new ArrayList<>();
                for (Episode e : w.episodes) episodes.add(json(e));
                json.put("episodes", episodes);
                return json;
            }
        }
        return null;
    }

    /** The uuids of the works in the album of this name, in their order, or null. */
    /** The names of the cloud drafts of the account of this uuid. */
    public synchronized List<String> draftNames(String uid) {
        List<String> names = new ArrayList<>();
        drafts.getOrDefault(uid, Map.of()).values().forEach(d -> names.add(d.get("name")));
        return names;
    }

    private synchronized Map<String, Map<String, String>> drafts(Request request) {
        return drafts.computeIfAbsent(accounts.sessionUuid(request), k -> new LinkedHashMap<>());
    }

    /** Only a VIP keeps drafts in the cloud (610 for another). */
    private synchronized Object uploadDrafts(Request request) {
        if (backend.vips.expiry(accounts.sessionUuid(request)) == null) throw new Backend.Fail("610", "你不是vip");
        for (JsonElement e : request.json().getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String uuid = o.get("uuid").getAsString();
            drafts(request).put(uuid, Map.of("uuid", uuid, "name", o.get("name").getAsString(), "content", o.get("content").getAsString()));
        }
        return true;
    }

    private synchronized Object renameDraft(Request request) {
        Map<String, String> d = drafts(request).get(request.param("uuid"));
        if (d != null) drafts(request).put(d.get("uuid"), Map.of("uuid", d.get("uuid"), "name", request.param("name"), "content", d.get("content")));
        return true;
    }

    /** How many works the account released. */
    public synchronized int worksOf(String uid) {
        return (int) works.stream().filter(w -> uid.equals(w.uid)).count();
    }

    public synchronized List<String> albumWorks(String name) {
        for (Album a : albums) {
            if (a.name.equals(name)) return new ArrayList<>(a.works);
        }
        return null;
    }

    private synchronized Object checkName(Request request) {
        accounts.sessionUuid(request);
        String name = request.param("name") == null ? "" : request.param("name").trim();
        if (name.isEmpty() || name.length() > 30) {
            throw new Backend.Fail("450", "作品名不合法");
        }
        for (Work w : works) {
            if (w.name.equals(name) && KINDS.get(w.cateId).equals(request.param("type"))) {
                throw new Backend.Fail("111", "作品名已存在");
            }
        }
        return null;
    }

    /** A new work of the kind, of the session's account, as an upload request gives it. */
    private Work newWork(Request request, String cateId, List<String> cateIds) {
        Work w = new Work();
        w.uid = accounts.sessionUuid(request);
        w.cateId = cateId;
        w.name = request.param("name");
        w.desc = request.param("desc");
        w.cover = request.param("cover");
        w.type = Integer.parseInt(request.param("type"));
        w.cateIds = cateIds;
        w.releaseDate = blankToNull(request.param("release_date"));
        w.approvalStatus = w.releaseDate == null ? 0 : 11;
        return w;
    }

    private synchronized Object cartoonUpload(Request request) {
        Work w = newWork(request, "1", request.params("cate_ids[]"));
        Episode e = new Episode();
        e.name = request.param("episode_name");
        e.desc = request.param("episode_desc");
        e.cover = request.param("episode_cover");
        fillEpisode(e, w, request);
        works.add(w);
        return Map.of("uuid", w.uuid);
    }

    private synchronized Object worksUpload(Request request, String cateId) {
        Work w = new Work();
        w.uid = accounts.sessionUuid(request);
        w.cateId = cateId;
        w.name = request.param("name");
        w.desc = request.param("desc");
        w.cover = request.param("cover");
        w.cateIds = List.of(String.valueOf(request.param("cate_ids")).split(","));
        w.contentPath = content(request);
        w.releaseDate = blankToNull(request.param("release_date"));
        w.approvalStatus = w.releaseDate == null ? 0 : 11;
        works.add(w);
        return Map.of("uuid", w.uuid);
    }

    /** Changes what is sent and not empty: the name, the cover, the file or the images. */
    private synchronized Object worksModify(Request request) {
        Work w = own(request, request.param("uuid"));
        if (blankToNull(request.param("name")) != null) w.name = request.param("name");
        if (request.param("desc") != null) w.desc = request.param("desc");
        if (blankToNull(request.param("cover")) != null) w.cover = request.param("cover");
        List<String> content = content(request);
        if (!content.isEmpty()) w.contentPath = content;
        w.approvalStatus = 4;
        return null;
    }

    /** The music_path or video_path sent, else the content_path[] images. */
    private static List<String> content(Request request) {
        for (String name : List.of("music_path", "video_path")) {
            if (blankToNull(request.param(name)) != null) return List.of(request.param(name));
        }
        List<String> paths = new ArrayList<>(request.params("content_path[]"));
        paths.removeIf(String::isEmpty);
        return paths;
    }

    private synchronized Object addCartoonEpisode(Request request) {
        Work w = own(request, request.param("uuid"));
        Episode e = new Episode();
        e.name = request.param("name");
        e.desc = request.param("desc");
        e.cover = request.param("cover");
        fillEpisode(e, w, request);
        return Map.of("episode", e.episode);
    }

    /** A literature work with its first chapter, whose text comes in the request. */
    private synchronized Object literatureUpload(Request request) {
        String cateIds = blankToNull(request.param("cate_ids"));
        Work w = newWork(request, "3", cateIds == null ? List.of() : List.of(cateIds.split(",")));
        works.add(w);
        addChapter(w, request.param("episode_name"), request);
        return Map.of("uuid", w.uuid);
    }

    private synchronized Object addLiteratureEpisode(Request request) {
        return Map.of("episode", addChapter(own(request, request.param("uuid")), request.param("name"), request).episode);
    }

    private Episode addChapter(Work w, String name, Request request) {
        Episode e = new Episode();
        e.episode = w.episodes.size() + 1;
        e.name = name;
        e.text = request.param("text");
        String wordCount = blankToNull(request.param("word_count"));
        e.wordCount = wordCount == null ? 0 : Long.parseLong(wordCount);
        e.contentPath = List.of();
        e.releaseDate = blankToNull(request.param("release_date"));
        e.approvalStatus = e.releaseDate == null ? 0 : 11;
        w.episodes.add(e);
        return e;
    }

    /** Changes a chapter's name, and its text when one is sent. */
    private synchronized Object modifyLiteratureEpisode(Request request) {
        Episode e = episode(own(request, request.param("uuid")), request.param("episode"));
        e.name = request.param("name");
        if (request.param("text") != null) e.text = request.param("text");
        e.approvalStatus = 4;
        return null;
    }

    private void fillEpisode(Episode e, Work w, Request request) {
        e.episode = w.episodes.size() + 1;
        e.contentPath = request.params("content_path[]");
        e.fileType = Integer.parseInt(request.param("file_type"));
        e.releaseDate = blankToNull(request.param("release_date"));
        e.approvalStatus = e.releaseDate == null ? 0 : 11;
        w.episodes.add(e);
    }

    private synchronized Object modifyWork(Request request) {
        Work w = own(request, request.param("uuid"));
        w.name = request.param("name");
        w.desc = request.param("desc");
        if (blankToNull(request.param("cover")) != null) w.cover = request.param("cover");
        if (request.param("text") != null && !w.episodes.isEmpty()) w.episodes.get(0).text = request.param("text");
        w.approvalStatus = 4;
        return null;
    }

    /** Changes what is sent and not empty: the name, the cover, the pages. */
    private synchronized Object modifyCartoonEpisode(Request request) {
        Episode e = episode(own(request, request.param("uuid")), request.param("episode"));
        if (blankToNull(request.param("name")) != null) e.name = request.param("name");
        if (blankToNull(request.param("cover")) != null) e.cover = request.param("cover");
        List<String> paths = new ArrayList<>(request.params("content_path[]"));
        paths.removeIf(p -> p.isEmpty());
        if (!paths.isEmpty()) e.contentPath = paths;
        e.approvalStatus = 4;
        return null;
    }

    /** Episode 0 is the work itself. */
    private synchronized Object applyUpdate(Request request) {
        Work w = own(request, request.param("uuid"));
        if ("0".equals(request.param("episode"))) {
            w.approvalStatus = 8;
        } else {
            episode(w, request.param("episode")).approvalStatus = 8;
        }
        return null;
    }

    private synchronized Object submitReview(Request request) {
        own(request, request.param("uuid")).approvalStatus = 8;
        return null;
    }

    private synchronized Object applyOffShelf(Request request) {
        Work w = own(request, request.param("uuid"));
        w.approvalStatus = 5;
        w.postStatus = 1;
        return null;
    }

    private synchronized Object delete(Request request) {
        works.remove(own(request, request.param("uuid")));
        return null;
    }

    private synchronized Object myWorks(Request request) {
        String uid = accounts.sessionUuid(request);
        String type = request.param("type");
        List<Object> mine = new ArrayList<>();
        for (Work w : works) {
            if (w.uid.equals(uid) && w.cateId.equals(request.param("cate_id"))
                    && (type == null || type.equals(String.valueOf(w.type)))) {
                mine.add(0, json(w));
            }
        }
        return Backend.page(request, mine, PAGE);
    }

    private synchronized Object details(Request request) {
        return details(own(request, request.part("uuid")));
    }

    private synchronized Object episodes(Request request) {
        List<Object> list = new ArrayList<>();
        for (Episode e : own(request, request.part("uuid")).episodes) list.add(json(e));
        if ("1".equals(request.param("sort"))) Collections.reverse(list);
        return Backend.page(request, list, PAGE);
    }

    private synchronized Object info(Request request) {
        Work w = own(request, request.part("uuid"));
        Map<String, String> info = new LinkedHashMap<>();
        info.put("name", w.name);
        info.put("desc", w.desc);
        info.put("cover", w.cover);
        info.put("cate_ids", String.join(",", w.cateIds));
        info.put("type", String.valueOf(w.type));
        return info;
    }

    private synchronized Object episode(Request request) {
        return json(episode(own(request, request.part("uuid")), request.part("episode")));
    }

    private synchronized Object albumList(Request request) {
        String uid = accounts.sessionUuid(request);
        List<Object> list = new ArrayList<>();
        for (Album a : albums) {
            if (a.uid.equals(uid) && a.cateId.equals(request.part("cate_id"))) {
                list.add(Map.of("id", a.id, "name", a.name, "desc", a.desc));
            }
        }
        return list;
    }

    private synchronized Object createAlbum(Request request) {
        Album a = new Album();
        a.uid = accounts.sessionUuid(request);
        a.id = albums.isEmpty() ? 1 : albums.get(albums.size() - 1).id + 1;
        a.cateId = request.param("cate_id");
        a.name = String.valueOf(request.param("name")).trim();
        a.desc = String.valueOf(request.param("desc"));
        if (a.name.isEmpty()) throw new Backend.Fail("450", "专辑名不合法");
        albums.add(a);
        return a.id;
    }

    private synchronized Object modifyAlbum(Request request) {
        Album a = ownAlbum(request);
        a.name = request.param("name");
        a.desc = request.param("desc");
        return null;
    }

    /** Adds the works issue[i][resource_id], in the order of their issue[i][sort]. */
    private synchronized Object addToAlbum(Request request) {
        Album a = ownAlbum(request);
        Map<Integer, String> bySort = new TreeMap<>();
        for (int i = 0; request.param("issue[" + i + "][resource_id]") != null; i++) {
            String id = request.param("issue[" + i + "][resource_id]");
            own(request, id);
            bySort.put(Integer.valueOf(request.param("issue[" + i + "][sort]")), id);
        }
        a.works.addAll(bySort.values());
        return null;
    }

    private synchronized Object deleteAlbum(Request request) {
        Album a = ownAlbum(request);
        if (!a.works.isEmpty()) throw new Backend.Fail("444", "专辑中有作品");
        albums.remove(a);
        return null;
    }

    private Album ownAlbum(Request request) {
        String uid = accounts.sessionUuid(request);
        for (Album a : albums) {
            if (String.valueOf(a.id).equals(request.param("id")) && a.uid.equals(uid)) return a;
        }
        throw new Backend.Fail("404", "专辑不存在");
    }

    private Work own(Request request, String uuid) {
        String uid = accounts.sessionUuid(request);
        for (Work w : works) {
            if (w.uuid.equals(uuid) && w.uid.equals(uid)) return w;
        }
        throw new Backend.Fail("404", "作品不存在");
    }

    private static Episode episode(Work w, String episode) {
        for (Episode e : w.episodes) {
            if (String.valueOf(e.episode).equals(episode)) return e;
        }
        throw new Backend.Fail("404", "章节不存在");
    }

    private Map<String, Object> json(Work w) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("uuid", w.uuid);
        json.put("uid", w.uid);
        json.put("name", w.name);
        json.put("desc", w.desc);
        json.put("cover", oss.url(w.cover));
        json.put("cover_origin", w.cover);
        json.put("cateId", w.cateId);
        json.put("cate", String.join(",", w.cateIds));
        json.put("type", w.type);
        json.put("approval_status", w.approvalStatus);
        json.put("post_status", w.postStatus);
        json.put("release_date", w.releaseDate);
        List<Long> albumIds = new ArrayList<>();
        for (Album a : albums) if (a.works.contains(w.uuid)) albumIds.add(a.id);
        json.put("issue", albumIds);
        List<String> urls = new ArrayList<>();
        for (String key : w.contentPath) urls.add(oss.url(key));
        if (w.cateId.equals("2") || w.cateId.equals("4")) {
            String kind = KINDS.get(w.cateId);
            json.put(kind + "_path", urls.isEmpty() ? "" : urls.get(0));
            json.put(kind + "_path_origin", w.contentPath.isEmpty() ? "" : w.contentPath.get(0));
        } else if (!urls.isEmpty()) {
            json.put("content_path", urls);
            json.put("content_path_origin", w.contentPath);
        }
        return json;
    }

    private Map<String, Object> details(Work w) {
        Map<String, Object> json = json(w);
        json.put("create_time", w.createTime);
        json.put("max_episode", w.episodes.size());
        return json;
    }

    private Map<String, Object> json(Episode e) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", e.id);
        json.put("episode", e.episode);
        json.put("name", e.name);
        json.put("cover", oss.url(e.cover));
        json.put("cover_origin", e.cover);
        List<String> urls = new ArrayList<>();
        for (String key : e.contentPath) urls.add(oss.url(key));
        json.put("content_path", urls);
        json.put("content_path_origin", e.contentPath);
        json.put("file_type", e.fileType);
        json.put("approval_status", e.approvalStatus);
        json.put("create_time", e.createTime);
        json.put("release_date", e.releaseDate);
        if (e.text != null) {
            json.put("text", e.text);
            json.put("word_count", e.wordCount);
        }
        return json;
    }

    private static String blankToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
