// Stand-in for the app's backend: the emoticon shop. Three packs of four pictures each, every picture
// a small PNG of the pack's colour. GET emoticon?page pages the packs, POST emoticon_search (search)
// pages those whose title or signature holds the text, 10 a page; GET emoticon_picture/{id}/{n} serves
// a picture (n 0 the cover) and, for a session's account, keeps the pack as downloaded by it (not for
// the cover); GET my_emoticon_action (state, uuid) lists the packs that account downloaded, latest
// first (the device keeps no other state of a pack, so both states list the same).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class Emoticons {
    private static final int PAGE = 10, PICTURES = 4;
    private static final String[][] PACKS = {
            {"猫猫日常", "一只猫的喜怒哀乐"}, {"狗狗表情", "汪汪汪"}, {"熊熊来了", "抱抱熊"}};
    private static final Color[] COLORS = {new Color(0xE57373), new Color(0x64B5F6), new Color(0x81C784)};

    private final Accounts accounts;
    /** account uuid to the ids of the packs it downloaded, in the order of their first download */
    private final Map<String, Set<Integer>> downloads = new HashMap<>();

    Emoticons(Backend backend) {
        accounts = backend.accounts;
        backend.route("GET", "emoticon", r -> Backend.page(r, packs(""), PAGE));
        backend.route("POST", "emoticon_search", r -> Backend.page(r, packs(r.param("search")), PAGE));
        backend.route("GET", "emoticon_picture/{id}/{n}", this::picture);
        backend.route("GET", "my_emoticon_action", this::downloaded);
    }

    private static Map<String, Object> pack(int id) {
        String base = System.getProperty(Backend.BASE_HOST) + "api/v2/emoticon_picture/" + id + "/";
        List<Map<String, Object>> images = new ArrayList<>();
        for (int n = 1; n <= PICTURES; n++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("description", PACKS[id - 1][0] + n);
            image.put("contentPath", base + n);
            images.add(image);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("emo_id", id);
        pack.put("emo_title", PACKS[id - 1][0]);
        pack.put("emo_bg_cover", base + 0);
        pack.put("emo_use_signature", PACKS[id - 1][1]);
        pack.put("emo_images", images);
        return pack;
    }

    private static List<Map<String, Object>> packs(String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id = 1; id <= PACKS.length; id++) {
            if (PACKS[id - 1][0].contains(text) || PACKS[id - 1][1].contains(text)) found.add(pack(id));
        }
        return found;
    }

    private Object picture(Request request) {
        int id = Integer.parseInt(request.part("id")), n = Integer.parseInt(request.part("n"));
        if (id < 1 || id > PACKS.length || n < 0 || n > PICTURES) throw new Backend.Fail("000", "图片不存在");
        String uuid = accounts.sessionUuidOrNull(request);
        if (uuid != null && n > 0) {
            synchronized (this) {
                downloads.computeIfAbsent(uuid, k -> new LinkedHashSet<>()).add(id);
            }
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, COLORS[id - 1].getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Backend.Raw(png.toByteArray());
    }

    private synchronized Object downloaded(Request request) {
        List<Integer> ids = new ArrayList<>(downloads.getOrDefault(request.param("uuid"), Set.of()));
        List<Map<String, Object>> packs = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) packs.add(pack(ids.get(i)));
        return packs;
    }
}
