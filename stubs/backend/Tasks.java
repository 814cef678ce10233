// Stand-in for the app's backend: the tasks of cooperation projects. POST synergism_task_add (for_id,
// title) adds a task of the session's account to a project it is in; GET synergism_task_echo/{project_id}
// pages its tasks (title: those whose title holds it); GET synergism_details_task/{task_id} gives a task
// with its owner, members, tags and checklist; POST synergism_task_updt/{task_id} (JSON: title, time_end,
// msg, staff and for_tap_id as ids joined by "/*/", list: checklist entries, new ones without id) changes
// it; GET synergism_task_user/{task_id} lists the project's staff that may be its members;
// GET synergism_tap_echo/{project_id} and POST synergism_tap_add (for_id, text, colour) keep a project's
// tags; POST synergism_task_comment_add/{task_id} (content, type, class) and GET
// synergism_task_comment_echo/{task_id} keep and page a task's comments, newest first.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tasks {
    private final Backend backend;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Map<String, Object>> tags = new ArrayList<>();
    private long lastId;

    private static final class Task {
        long id;
        String projectId;
        String owner;
        String title;
        String timeEnd;
        String msg;
        List<String> staff = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        final List<Map<String, Object>> checklist = new ArrayList<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    Tasks(Backend backend) {
        this.backend = backend;
        backend.route("POST", "synergism_task_add", this::add);
        backend.route("GET", "synergism_task_echo/{project_id}", this::echo);
        backend.route("GET", "synergism_details_task/{task_id}", r -> json(task(r)));
        backend.route("POST", "synergism_task_updt/{task_id}", this::update);
        backend.route("GET", "synergism_task_user/{task_id}", r -> staff(task(r).projectId, r));
        backend.route("GET", "synergism_tap_echo/{project_id}", r -> projectTags(r.part("project_id"), r));
        backend.route("POST", "synergism_tap_add", this::addTag);
        backend.route("POST", "synergism_task_comment_add/{task_id}", this::comment);
        backend.route("GET", "synergism_task_comment_echo/{task_id}", r -> Backend.page(r, task(r).comments, 20));
    }

    /** The task of the title as its details give it. */
    public synchronized Map<String, Object> task(String title) {
        for (Task t : tasks) if (t.title.equals(title)) return json(t);
        return null;
    }

    private List<Map<String, Object>> staff(String projectId, Request request) {
        return backend.cooperation.staff(projectId, backend.accounts.sessionUuid(request));
    }

    private synchronized Object add(Request request) {
        String projectId = request.param("for_id"), title = request.param("title");
        staff(projectId, request);
        if (title == null || title.trim().isEmpty()) throw new Backend.Fail("000", "任务标题不能为空");
        Task task = new Task();
        task.id = ++lastId;
        task.projectId = projectId;
        task.owner = backend.accounts.sessionUuid(request);
        task.title = title;
        tasks.add(task);
        return task.id;
    }

    private synchronized Object echo(Request request) {
        staff(request.part("project_id"), request);
        String title = request.param("title");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task t : tasks) {
            if (t.projectId.equals(request.part("project_id")) && (title == null || t.title.contains(title))) rows.add(json(t));
        }
        return Backend.page(request, rows, 20);
    }

    /** The task of the path's task_id, in a project the session's account is in. */
    private synchronized Task task(Request request) {
        for (Task t : tasks) {
            if (String.valueOf(t.id).equals(request.part("task_id"))) {
                staff(t.projectId, request);
                return t;
            }
        }
        throw new Backend.Fail("000", "任务不存在");
    }

    private Map<String, Object> member(String uuid) {
        Map<String, Object> user = backend.users.user(uuid), row = new LinkedHashMap<>();
        row.put("uuid", uuid);
        row.put("nickname", user.get("nickname"));
        row.put("name", user.get("nickname"));
        row.put("icon", user.get("icon") == null ? "" : user.get("icon"));
        row.put("avatar", row.get("icon"));
        return row;
    }

    private Map<String, Object> json(Task t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", t.id);
        row.put("title", t.title);
        row.put("time_end", t.timeEnd);
        row.put("msg", t.msg);
        row.put("list_count", t.checklist.size());
        row.put("comment", t.comments.size());
        row.put("uuid", member(t.owner));
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> m : backend.cooperation.staff(t.projectId, t.owner)) {
            if (t.staff.contains(String.valueOf(m.get("id")))) staff.add(m);
        }
        row.put("staff", staff);
        List<Map<String, Object>> taps = new ArrayList<>();
        for (Map<String, Object> tag : tags) if (t.tags.contains(String.valueOf(tag.get("id")))) taps.add(tag);
        row.put("for_tap_id", taps);
        row.put("list", t.checklist);
        return row;
    }

    private synchronized Object update(Request request) {
        Task task = task(request);
        String title = request.param("title");
        if (title != null && !title.trim().isEmpty()) task.title = title;
        if (request.param("time_end") != null) task.timeEnd = request.param("time_end");
        if (request.param("msg") != null) task.msg = request.param("msg");
        if (request.param("staff") != null) task.staff = new ArrayList<>(Arrays.asList(request.param("staff").split("/\\*/")));
        if (request.param("for_tap_id") != null) task.tags = new ArrayList<>(Arrays.asList(request.param("for_tap_id").split("/\\*/")));
        JsonElement list = request.json() == null ? null : request.json().getAsJsonObject().get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                Map<String, Object> item = null;
                if (entry.has("id")) {
                    for (Map<String, Object> c : task.checklist) if (c.get("id").equals(entry.get("id").getAsLong())) item = c;
                }
                if (item == null) {
                    item = new LinkedHashMap<>();
                    item.put("id", ++lastId);
                    task.checklist.add(item);
                }
                item.put("text", entry.get("text").getAsString());
                item.put("type", entry.get("type").getAsInt());
            }
        }
        return null;
    }

    private synchronized Object projectTags(String projectId, Request request) {
        staff(projectId, request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> tag : tags) if (projectId.equals(tag.get("for_id"))) rows.add(tag);
        return rows;
    }

    private synchronized Object addTag(Request request) {
        String projectId = request.param("for_id"), text = request.param("text");
        staff(projectId, request);
        if (text == null || text.trim().isEmpty()) throw new Backend.Fail("000", "标签不能为空");
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", ++lastId);
        tag.put("for_id", projectId);
        tag.put("text", text);
        tag.put("colour", request.param("colour"));
        tags.add(tag);
        return null;
    }

    private synchronized Object comment(Request request) {
        Task task = task(request);
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) throw new Backend.Fail("000", "评论内容不能为空");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", ++lastId);
        row.put("content", content);
        row.put("type", Integer.parseInt(request.param("type")));
        row.put("class", Integer.parseInt(request.param("class")));
        row.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("uuid", member(backend.accounts.sessionUuid(request)));
        task.comments.add(0, row);
        return row.get("id");
    }
}
