// Stand-in for the app's backend: cooperation projects. POST synergism_add (JSON body: name, staff,
// id = the IM group id) keeps a project of the session's account and its staff; GET synergism_echo
// lists the projects that the account is in ("list") and those it collected ("collect"), each with
// its project_id and collect flag; GET synergism_collect/{project_id}/{type} collects (1) or
// uncollects (0) a project; POST synergism_comment_add/{project_id} (content, type, class) shares a text
// or files in a project the account is in (type 1: the pictures' keys joined by "/*/"), GET synergism_comment_echo/{project_id} pages its shares,
// newest first, each with its id and sharer; POST synergism_comment_del/{share_content_id} deletes one's own share; GET synergism_user/{project_id} lists its staff with their nicknames,
// avatars and shares.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cooperation {
    private final Accounts accounts;
    private final Backend backend;
    private final List<Project> projects = new ArrayList<>();
    private long lastShareId;

    private static final class Project {
        long id;
        String groupId;
        String name;
        String creator;
        final List<Map<String, Object>> staff = new ArrayList<>();
        final Set<String> collectedBy = new HashSet<>();
        final List<Map<String, Object>> shares = new ArrayList<>();

        boolean has(String uuid) {
            if (uuid.equals(creator)) return true;
            for (Map<String, Object> member : staff) if (uuid.equals(member.get("uuid"))) return true;
            return false;
        }
    }

    Cooperation(Backend backend) {
        accounts = backend.accounts;
        this.backend = backend;
        backend.route("POST", "synergism_add", this::add);
        backend.route("GET", "synergism_echo", this::echo);
        backend.route("GET", "synergism_collect/{project_id}/{type}", this::collect);
        backend.route("POST", "synergism_comment_add/{project_id}", this::share);
        backend.route("GET", "synergism_comment_echo/{project_id}", this::shares);
        backend.route("GET", "synergism_user/{project_id}", this::staff);
        backend.route("POST", "synergism_comment_del/{share_content_id}", this::deleteShare);
    }

    /** The names of the projects that the account is in, oldest first. */
    public synchronized List<String> projectNames(String uuid) {
        List<String> names = new ArrayList<>();
        for (Project p : projects) if (p.has(uuid)) names.add(p.name);
        return names;
    }

    private synchronized Object add(Request request) {
        String name = request.param("name");
        if (name == null || name.trim().isEmpty()) throw new Backend.Fail("000", "项目名称不能为空");
        Project project = new Project();
        project.id = projects.size() + 1;
        project.groupId = request.param("id");
        project.name = name;
        project.creator = accounts.sessionUuid(request);
        JsonElement staff = request.json().getAsJsonObject().get("staff");
        if (staff != null) {
            for (JsonElement m : staff.getAsJsonArray()) {
                Map<String, Object> member = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) member.put(e.getKey(), e.getValue().getAsString());
                }
                project.staff.add(member);
            }
        }
        projects.add(project);
        return project.id;
    }

    private synchronized Object echo(Request request) {
        String uuid = accounts.sessionUuid(request);
        List<Map<String, Object>> list = new ArrayList<>(), collect = new ArrayList<>();
        for (Project p : projects) {
            if (!p.has(uuid)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("project_id", p.id);
            row.put("id", p.groupId);
            row.put("name", p.name);
            row.put("staff", p.staff);
            row.put("collect", p.collectedBy.contains(uuid) ? 1 : 0);
            list.add(row);
            if (p.collectedBy.contains(uuid)) collect.add(row);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("collect", collect);
        info.put("list", list);
        return info;
    }

    private synchronized Object collect(Request request) {
        String uuid = accounts.sessionUuid(request);
        for (Project p : projects) {
            if (String.valueOf(p.id).equals(request.part("project_id")) && p.has(uuid)) {
                if ("1".equals(request.part("type"))) p.collectedBy.add(uuid);
                else p.collectedBy.remove(uuid);
                return null;
            }
        }
        throw new Backend.Fail("000", "项目不存在");
    }

    /** The project of the path's project_id that the session's account is in. */
    private Project project(Request request) {
        String uuid = accounts.sessionUuid(request);
        for (Project p : projects) {
            if (String.valueOf(p.id).equals(request.part("project_id")) && p.has(uuid)) return p;
        }
        throw new Backend.Fail("000", "项目不存在");
    }

    private synchronized Object share(Request request) {
        Project project = project(request);
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) throw new Backend.Fail("000", "分享内容不能为空");
        String uuid = accounts.sessionUuid(request);
        Map<String, Object> user = backend.users.user(uuid);
        Map<String, Object> sharer = new LinkedHashMap<>();
        sharer.put("uuid", uuid);
        sharer.put("nickname", user.get("nickname"));
        sharer.put("icon", user.get("icon"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", Integer.parseInt(request.param("type")));
        row.put("content", content);
        if ("1".equals(request.param("type"))) row.put("images", Arrays.asList(content.split("/\\*/")));
        row.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("uuid", sharer);
        row.put("id", ++lastShareId);
        project.shares.add(0, row);
        return null;
    }

    /** Deletes the share of the path's share_content_id, if the session's account shared it. */
    private synchronized Object deleteShare(Request request) {
        String uuid = accounts.sessionUuid(request);
        for (Project p : projects) {
            for (Map<String, Object> share : p.shares) {
                if (String.valueOf(share.get("id")).equals(request.part("share_content_id"))
                        && uuid.equals(((Map<?, ?>) share.get("uuid")).get("uuid"))) {
                    p.shares.remove(share);
                    return null;
                }
            }
        }
        throw new Backend.Fail("000", "分享不存在");
    }

    private synchronized Object shares(Request request) {
        return Backend.page(request, project(request).shares, 20);
    }

    private Object staff(Request request) {
        return staff(request.part("project_id"), accounts.sessionUuid(request));
    }

    /** The staff of the project that the account is in, each with its nickname, avatar and id (its place, from 1). */
    synchronized List<Map<String, Object>> staff(String projectId, String uuid) {
        Project project = null;
        for (Project p : projects) if (String.valueOf(p.id).equals(projectId) && p.has(uuid)) project = p;
        if (project == null) throw new Backend.Fail("000", "项目不存在");
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> member : project.staff) {
            Map<String, Object> row = new LinkedHashMap<>(member);
            row.put("id", staff.size() + 1);
            Map<String, Object> user = backend.users.user(String.valueOf(member.get("uuid")));
            row.put("nickname", user.get("nickname"));
            row.put("icon", user.get("icon") == null ? "" : user.get("icon"));
            row.put("name", user.get("nickname"));
            row.put("avatar", row.get("icon"));
            staff.add(row);
        }
        return staff;
    }
}
