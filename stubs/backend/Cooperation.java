// Stand-in for the app's backend: cooperation projects. POST synergism_add (JSON body: name, staff,
// id = the IM group id) keeps a project of the session's account and its staff; GET synergism_echo
// lists the projects that the account is in ("list") and those it collected ("collect"), each with
// its project_id and collect flag; GET synergism_collect/{project_id}/{type} collects (1) or
// uncollects (0) a project.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cooperation {
    private final Accounts accounts;
    private final List<Project> projects = new ArrayList<>();

    private static final class Project {
        long id;
        String groupId;
        String name;
        String creator;
        final List<Map<String, Object>> staff = new ArrayList<>();
        final Set<String> collectedBy = new HashSet<>();

        boolean has(String uuid) {
            if (uuid.equals(creator)) return true;
            for (Map<String, Object> member : staff) if (uuid.equals(member.get("uuid"))) return true;
            return false;
        }
    }

    Cooperation(Backend backend) {
        accounts = backend.accounts;
        backend.route("POST", "synergism_add", this::add);
        backend.route("GET", "synergism_echo", this::echo);
        backend.route("GET", "synergism_collect/{project_id}/{type}", this::collect);
    }

    /** The names of the projects that the account is in, oldest first. */
    public synchronized List<String> projectNames(String uuid) {
        List<String> names = new ArrayList<>();
        for (Project p : projects) if (p.has(uuid)) names.add(p.name);
        return names;
    }

    private synchronized Object add(Request request) {
        String name = request.param("name");
        if (name == null || name.trim().isEmpty()) throw new Backend.Fail("000", "project name is empty");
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
        throw new Backend.Fail("000", "no such project");
    }
}
