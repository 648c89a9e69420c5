/*
 * Registers request handlers on the given server that all share the arrays held in its
 * "exhibition" object, reading them and changing them in place, so a vote, upload, entry or claim
 * shows up in later answers. The "media", "votes" and "shares" arrays are added empty on first
 * use, while "exhibitions", "works" and "rewards" must already be there. Handlers find records
 * through find, shown and mine, and answer through ok, fail and page. The vote count is taken from
 * stored votes of DEVICE for the current date, and refuseSubmit is the one check used by both
 * entry handlers.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The local server's art-exhibition endpoints for the app (KaAppGalraTiaService, under "app/"), from
 * data/exhibition.json: "exhibitions" (each with its age groups, categories and award rules; phaseCode says what is
 * open: SUBMITTING, VOTING, REVIEWING, RESULT_PUBLISHED, ENDED), "works", "rewards" (awards given to works), and what
 * clients post: "media" (uploaded pictures, served under "uploads/"), "votes", "shares". The app is one device
 * ({@link #DEVICE}): its works are "mine"; the seeded works belong to other devices. Answers are
 * {"code": 0, "msg": "ok", "data": ...}, or code 1 with the reason a request is refused.
 */
final class ExhibitionRoutes {
    /** The device the app's requests come from (the client sends no identity). */
    static final String DEVICE = "device-local";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ExhibitionRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject data = server.object("exhibition");
        JsonArray exhibitions = data.getAsJsonArray("exhibitions");
        JsonArray works = data.getAsJsonArray("works");
        JsonArray rewards = data.getAsJsonArray("rewards");
        JsonArray media = array(data, "media");
        JsonArray votes = array(data, "votes");
        JsonArray shares = array(data, "shares");

        server.route("app/exhibition/current", r -> {
            JsonObject current = current(exhibitions);
            return current == null ? fail("还没有上架的画展") : ok(current);
        });
        server.route("app/exhibition/detail", r -> {
            JsonObject exhibition = find(exhibitions, "exhibitionCode", r.query.get("exhibitionCode"));
            return exhibition == null ? fail("画展不存在") : ok(exhibition);
        });
        server.route("app/exhibition/history", r -> {
            JsonObject current = current(exhibitions);
            JsonArray past = new JsonArray();
            for (JsonElement e : exhibitions) {
                String phase = e.getAsJsonObject().get("phaseCode").getAsString();
                if ((e != current || "RESULT_PUBLISHED".equals(phase) || "ENDED".equals(phase))
                        && e.getAsJsonObject().get("publishStatus").getAsInt() == 1) {
                    past.add(e);
                }
            }
            JsonObject page = page(past, r.query, "records");
            return ok(page);
        });
        server.route("app/work/stats", r -> {
            long count = 0;
            long flowers = 0;
            Set<String> children = new HashSet<>();
            for (JsonObject work : shown(works, r.query.get("exhibitionCode"))) {
                count++;
                flowers += work.get("validVoteCount").getAsLong();
                children.add(work.get("ownerDeviceId").getAsString());
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("totalWorkCount", count);
            stats.addProperty("totalChildCount", children.size());
            stats.addProperty("totalFlowerCount", flowers);
            return ok(stats);
        });
        server.route("app/work/list", r -> {
            Map<String, String> q = r.query;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject work : shown(works, q.get("exhibitionCode"))) {
                if (matches(work, "ageGroupId", q) && matches(work, "categoryId", q) && matches(work, "sourceType", q)
                        && (!"featured".equals(q.get("sort")) || work.get("featuredStatus").getAsInt() == 1)) {
                    list.add(work);
                }
            }
            if ("hot".equals(q.get("sort"))) {
                list.sort(Comparator.comparingInt((JsonObject w) -> w.get("validVoteCount").getAsInt()).reversed());
            } else if ("featured".equals(q.get("sort"))) {
                list.sort(Comparator.comparingInt((JsonObject w) -> w.get("featuredSort").getAsInt()));
            } else {
                list.sort(Comparator.comparingLong((JsonObject w) -> w.get("id").getAsLong()).reversed());
            }
            JsonArray sorted = new JsonArray();
            list.forEach(sorted::add);
            return ok(page(sorted, q, "list"));
        });
        server.route("app/work/detail", r -> {
            JsonObject work = find(works, "shareCode", r.query.get("shareCode"));
            if (work == null || (work.get("reviewStatus").getAsInt() != 1 && !mine(work))) {
                return fail("作品不存在或还没有通过审核");
            }
            JsonObject detail = work.deepCopy();
            JsonObject exhibition = find(exhibitions, "exhibitionCode", work.get("exhibitionCode").getAsString());
            detail.addProperty("remainingVoteCount", remainingVotes(votes, exhibition));
            detail.addProperty("myVotedToday", votedToday(votes, work) ? 1 : 0);
            JsonArray recommend = new JsonArray();
            for (JsonObject other : shown(works, work.get("exhibitionCode").getAsString())) {
                if (other != work && recommend.size() < 4) {
                    recommend.add(other);
                }
            }
            detail.add("recommendWorks", recommend);
            return ok(detail);
        });
        // One flower per work per day from a device, and the exhibition's daily number per device; only while
        // submitting or voting is open, and only for shown (approved) works.
        server.route("app/work/vote", r -> {
            JsonObject work = find(works, "shareCode", r.query.get("shareCode"));
            if (work == null || work.get("reviewStatus").getAsInt() != 1) {
                return fail("作品还没有通过审核，暂时不能送小红花");
            }
            JsonObject exhibition = find(exhibitions, "exhibitionCode", work.get("exhibitionCode").getAsString());
            String phase = exhibition.get("phaseCode").getAsString();
            if (!"SUBMITTING".equals(phase) && !"VOTING".equals(phase)) {
                return fail("现在不是送小红花的时间啦");
            }
            if (votedToday(votes, work)) {
                return fail("今天已经给这幅作品送过小红花啦，明天再来吧");
            }
            int remaining = remainingVotes(votes, exhibition);
            if (remaining <= 0) {
                return fail("今天的小红花已经送完啦");
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("workId", work.get("id").getAsLong());
            vote.addProperty("exhibitionId", exhibition.get("id").getAsLong());
            vote.addProperty("voterDeviceId", DEVICE);
            vote.addProperty("voteDate", LocalDate.now().toString());
            vote.addProperty("voteStatus", 1);
            vote.addProperty("createdAt", now());
            votes.add(vote);
            work.addProperty("validVoteCount", work.get("validVoteCount").getAsInt() + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("validVoteCount", work.get("validVoteCount").getAsInt());
            answer.addProperty("remainingVoteCount", remaining - 1);
            answer.addProperty("tip", "送出一朵小红花啦，今天还可以送 " + (remaining - 1) + " 朵");
            return ok(answer);
        });
        server.route("app/share/log", r -> {
            JsonObject log = r.json().getAsJsonObject();
            log.addProperty("deviceId", DEVICE);
            log.addProperty("createdAt", now());
            shares.add(log);
            JsonObject work = find(works, "shareCode", log.get("shareCode").getAsString());
            if (work != null) {
                work.addProperty("shareCount", work.get("shareCount").getAsInt() + 1);
            }
            return ok(JsonNull.INSTANCE);
        });
        server.route("app/work/check", r -> {
            String refused = refuseSubmit(exhibitions, works, r.json().getAsJsonObject());
            return refused != null ? fail(refused) : ok(new JsonObject());
        });
        server.route("app/media/upload", r -> {
            Map<String, byte[]> parts = r.multipart();
            if (!parts.containsKey("file")) {
                return fail("没有收到图片");
            }
            long id = media.size() + 1;
            String name = "ka_media_" + id + ".jpg";
            try {
                Files.write(new File(server.uploads(), name).toPath(), parts.get("file"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonObject asset = new JsonObject();
            asset.addProperty("id", id);
            asset.addProperty("mediaType", 1);
            asset.addProperty("bizType", Integer.parseInt(new String(parts.getOrDefault("bizType", "0".getBytes()), StandardCharsets.UTF_8)));
            asset.addProperty("ownerDeviceId", DEVICE);
            asset.addProperty("mediaUrl", server.address() + "/uploads/" + name);
            asset.addProperty("fileSize", parts.get("file").length);
            asset.addProperty("mimeType", "image/jpeg");
            asset.addProperty("status", 1);
            asset.addProperty("refCount", 0);
            asset.addProperty("createdAt", now());
            media.add(asset);
            return ok(asset);
        });
        server.route("app/work/create", r -> {
            JsonObject in = r.json().getAsJsonObject();
            String refused = refuseSubmit(exhibitions, works, in);
            if (refused != null) {
                return fail(refused);
            }
            JsonObject thumb = find(media, "id", in.get("thumbMediaId").getAsString());
            JsonObject detail = find(media, "id", in.get("detailMediaId").getAsString());
            if (thumb == null || detail == null) {
                return fail("作品图片还没有上传好");
            }
            JsonObject exhibition = find(exhibitions, "exhibitionCode", in.get("exhibitionCode").getAsString());
            long workId = in.get("workId").getAsLong();
            JsonObject work = workId > 0 ? find(works, "id", String.valueOf(workId)) : null;
            if (work == null) {
                work = new JsonObject();
                long id = 1;
                for (JsonElement e : works) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                work.addProperty("id", id);
                work.addProperty("shareCode", "W" + id);
                work.addProperty("ownerDeviceId", DEVICE);
                for (String count : new String[] {"validVoteCount", "blockedVoteCount", "suspiciousVoteCount", "shareCount",
                        "rankNo", "awardStatus", "featuredStatus", "featuredSort", "viewCount", "resultPublished"}) {
                    work.addProperty(count, 0);
                }
                work.addProperty("createdAt", now());
                works.add(work);
            }
            work.addProperty("exhibitionId", exhibition.get("id").getAsLong());
            work.addProperty("exhibitionCode", exhibition.get("exhibitionCode").getAsString());
            work.addProperty("exhibitionName", exhibition.get("exhibitionName").getAsString());
            work.addProperty("workName", in.get("workName").getAsString());
            work.addProperty("introText", in.get("introText").getAsString());
            work.addProperty("ageGroupId", in.get("ageGroupId").getAsLong());
            work.addProperty("ageGroupName", find(exhibition.getAsJsonArray("ageGroups"), "id", in.get("ageGroupId").getAsString()).get("groupName").getAsString());
            work.addProperty("categoryId", in.get("categoryId").getAsLong());
            work.addProperty("categoryName", find(exhibition.getAsJsonArray("categories"), "id", in.get("categoryId").getAsString()).get("categoryName").getAsString());
            work.addProperty("sourceType", in.get("sourceType").getAsInt());
            work.addProperty("sourceMd5", md5(in.get("imageBase64").getAsString()));
            work.addProperty("thumbMediaId", thumb.get("id").getAsLong());
            work.addProperty("detailMediaId", detail.get("id").getAsLong());
            work.addProperty("thumbUrl", thumb.get("mediaUrl").getAsString());
            work.addProperty("detailUrl", detail.get("mediaUrl").getAsString());
            work.addProperty("reviewStatus", 0);
            work.addProperty("reviewRemark", "");
            thumb.addProperty("refCount", thumb.get("refCount").getAsInt() + 1);
            detail.addProperty("refCount", detail.get("refCount").getAsInt() + 1);
            return ok(work.get("id"));
        });
        server.route("app/my/works", r -> {
            String code = r.query.get("exhibitionCode");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : works) {
                JsonObject work = e.getAsJsonObject();
                if (mine(work) && (code == null || code.equals(work.get("exhibitionCode").getAsString()))) {
                    mine.add(work);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject w) -> w.get("id").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            return ok(list);
        });
        server.route("app/my/rewards", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : rewards) {
                JsonObject reward = e.getAsJsonObject();
                if (DEVICE.equals(reward.get("ownerDeviceId").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.add("reward", reward);
                    item.add("work", find(works, "id", reward.get("workId").getAsString()));
                    list.add(item);
                }
            }
            return ok(list);
        });
        server.route("app/my/work/rename", r -> {
            JsonObject work = find(works, "shareCode", r.query.get("shareCode"));
            if (work == null || !mine(work)) {
                return fail("找不到这幅作品");
            }
            if (work.get("reviewStatus").getAsInt() != 1 || work.get("resultPublished").getAsInt() == 1) {
                return fail("这幅作品现在不能改名");
            }
            String name = r.json().getAsJsonObject().get("workName").getAsString().trim();
            if (name.isEmpty() || name.length() > 64) {
                return fail("作品名称要在1到64个字之间");
            }
            work.addProperty("workName", name);
            return ok(new JsonPrimitive(true));
        });
        server.route("app/my/reward/claim-vip", r -> {
            JsonObject reward = find(rewards, "id", r.query.get("rewardId"));
            if (reward == null || !DEVICE.equals(reward.get("ownerDeviceId").getAsString()) || reward.get("vipDays").getAsInt() <= 0) {
                return fail("这个奖励不能领取无广告");
            }
            if (reward.get("claimStatus").getAsInt() == 1) {
                return fail("该无广告奖励已经领取过啦");
            }
            reward.addProperty("claimStatus", 1);
            reward.addProperty("claimTime", now());
            JsonObject adFree = server.object("adFree:" + DEVICE);
            LocalDateTime from = adFree.has("activeEndTime") ? LocalDateTime.parse(adFree.get("activeEndTime").getAsString(), TIME) : LocalDateTime.now();
            if (from.isBefore(LocalDateTime.now())) {
                from = LocalDateTime.now();
            }
            int days = reward.get("vipDays").getAsInt();
            adFree.addProperty("activeEndTime", from.plusDays(days).format(TIME));
            adFree.addProperty("totalGrantDays", (adFree.has("totalGrantDays") ? adFree.get("totalGrantDays").getAsInt() : 0) + days);
            return ok(adFree);
        });
        server.route("app/award/results", r -> {
            JsonObject exhibition = find(exhibitions, "exhibitionCode", r.query.get("exhibitionCode"));
            if (exhibition == null || !"RESULT_PUBLISHED".equals(exhibition.get("phaseCode").getAsString())
                    && !"ENDED".equals(exhibition.get("phaseCode").getAsString())) {
                return fail("获奖名单还没有公布");
            }
            int type = Integer.parseInt(r.query.get("awardType"));
            JsonObject result = new JsonObject();
            String awardName = "";
            for (JsonElement e : exhibition.getAsJsonArray("awardRules")) {
                if (e.getAsJsonObject().get("awardType").getAsInt() == type) {
                    awardName = e.getAsJsonObject().get("awardName").getAsString();
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : rewards) {
                JsonObject reward = e.getAsJsonObject();
                if (reward.get("exhibitionId").getAsLong() == exhibition.get("id").getAsLong() && reward.get("awardType").getAsInt() == type) {
                    list.add(find(works, "id", reward.get("workId").getAsString()));
                }
            }
            result.addProperty("awardName", awardName);
            result.add("list", list);
            return ok(result);
        });
    }

    /** Why the entry (check or create) is refused, or null: the exhibition must be taking entries, the group and
     *  category must be its own, a child enters at most its number of works, and the same picture only once. */
    static String refuseSubmit(JsonArray exhibitions, JsonArray works, JsonObject in) {
        JsonObject exhibition = find(exhibitions, "exhibitionCode", in.get("exhibitionCode").getAsString());
        if (exhibition == null) {
            return "画展不存在";
        }
        if (!"SUBMITTING".equals(exhibition.get("phaseCode").getAsString())) {
            return "现在不是投稿时间啦";
        }
        if (find(exhibition.getAsJsonArray("ageGroups"), "id", in.get("ageGroupId").getAsString()) == null
                || find(exhibition.getAsJsonArray("categories"), "id", in.get("categoryId").getAsString()) == null) {
            return "请重新选择年龄组和作品分类";
        }
        long workId = in.get("workId").getAsLong();
        String md5 = md5(in.get("imageBase64").getAsString());
        int entered = 0;
        for (JsonElement e : works) {
            JsonObject work = e.getAsJsonObject();
            if (!mine(work) || work.get("id").getAsLong() == workId
                    || !work.get("exhibitionCode").getAsString().equals(exhibition.get("exhibitionCode").getAsString())) {
                continue;
            }
            entered++;
            if (md5.equals(work.get("sourceMd5").getAsString())) {
                return "这幅作品已经投过稿啦，换一幅试试吧";
            }
        }
        int max = exhibition.get("maxSubmitCountPerChild").getAsInt();
        return entered >= max ? "本期最多投稿 " + max + " 幅作品哦" : null;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        out.add("data", data);
        return out;
    }

    static JsonObject fail(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", msg);
        return out;
    }

    static JsonArray array(JsonObject data, String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first element whose field (compared as text) equals the value. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The current exhibition: the first published one (the data lists the newest first). */
    static JsonObject current(JsonArray exhibitions) {
        for (JsonElement e : exhibitions) {
            if (e.getAsJsonObject().get("publishStatus").getAsInt() == 1) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The exhibition's works that the hall shows (approved ones). */
    static List<JsonObject> shown(JsonArray works, String exhibitionCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : works) {
            JsonObject work = e.getAsJsonObject();
            if (work.get("reviewStatus").getAsInt() == 1 && work.get("exhibitionCode").getAsString().equals(exhibitionCode)) {
                list.add(work);
            }
        }
        return list;
    }

    static boolean mine(JsonObject work) {
        return DEVICE.equals(work.get("ownerDeviceId").getAsString());
    }

    private static boolean matches(JsonObject work, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.isEmpty() || work.get(field).getAsString().equals(wanted);
    }

    private static boolean votedToday(JsonArray votes, JsonObject work) {
        String today = LocalDate.now().toString();
        for (JsonElement e : votes) {
            JsonObject vote = e.getAsJsonObject();
            if (vote.get("workId").getAsLong() == work.get("id").getAsLong() && DEVICE.equals(vote.get("voterDeviceId").getAsString())
                    && today.equals(vote.get("voteDate").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int remainingVotes(JsonArray votes, JsonObject exhibition) {
        String today = LocalDate.now().toString();
        int used = 0;
        for (JsonElement e : votes) {
            JsonObject vote = e.getAsJsonObject();
            if (vote.get("exhibitionId").getAsLong() == exhibition.get("id").getAsLong()
                    && DEVICE.equals(vote.get("voterDeviceId").getAsString()) && today.equals(vote.get("voteDate").getAsString())) {
                used++;
            }
        }
        return Math.max(0, exhibition.get("maxVotePerDevicePerDay").getAsInt() - used);
    }

    /** One page ("pageNum" from 1, "pageSize") of the items, under the given list key. */
    static JsonObject page(JsonArray items, Map<String, String> query, String key) {
        int num = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(items.size(), num * size); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("total", items.size());
        page.addProperty("hasMore", num * size < items.size());
        page.add(key, list);
        return page;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
