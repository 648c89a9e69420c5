package localserver;

import static localserver.ExhibitionRoutes.array;
import static localserver.ExhibitionRoutes.current;
import static localserver.ExhibitionRoutes.fail;
import static localserver.ExhibitionRoutes.find;
import static localserver.ExhibitionRoutes.now;
import static localserver.ExhibitionRoutes.ok;
import static localserver.ExhibitionRoutes.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The local server's exhibition admin endpoints (com.galratia KaAdminGalraTiaService, under "admin/"), on the data that
 * the app's routes ({@link ExhibitionRoutes}) keep: data/exhibition.json's "exhibitions" (the current one is the first
 * published), "works", "votes", "rewards" and "media", answered as ExhibitionRoutes answers. Review status: 0 waiting,
 * 1 approved, 2 rejected, 3 hidden. Vote status: 1 valid, 2 suspicious, 3 blocked. Awards: 1 participation, 2 popular,
 * 3 creative, 4 theme, 5 parent-child (names and VIP days from the exhibition's award rules); beside its participation
 * award a work holds one other award at most. Awards are issued from the review phase on.
 */
final class ExhibitionAdminRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] DEFAULT_AWARD_NAMES = {"", "参与奖", "人气奖", "创意奖", "主题奖", "亲子奖"};
    private static final String[] AGE_KEYS = {"", "0_3", "4_5", "6_8", "9_plus"};
    private static final String[] FIELDS = {"exhibitionCode", "exhibitionName", "themeTitle", "themeSubtitle",
            "bannerMediaId", "submitStartTime", "submitEndTime", "voteStartTime", "voteEndTime", "reviewStartTime",
            "reviewEndTime", "resultPublishTime", "maxSubmitCountPerChild", "maxVotePerDevicePerDay",
            "maxVotePerWorkPerDay", "shareH5Enabled", "ruleText", "sortNo"};

    private ExhibitionAdminRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject data = server.object("exhibition");
        JsonArray exhibitions = array(data, "exhibitions");
        JsonArray works = array(data, "works");
        JsonArray votes = array(data, "votes");
        JsonArray rewards = array(data, "rewards");
        JsonArray media = array(data, "media");

        // exhibitions
        server.route("admin/exhibition/page", r -> {
            String status = r.query.get("publishStatus");
            JsonArray found = new JsonArray();
            for (JsonObject e : each(exhibitions)) {
                int publish = e.get("publishStatus").getAsInt();
                // 1: published; -1: drafts and unpublished ones
                if (status == null || ("-1".equals(status) ? publish != 1 : status.equals(String.valueOf(publish)))) {
                    found.add(e);
                }
            }
            return ok(page(found, r.query, "list"));
        });
        server.route("admin/exhibition/{id}", r -> {
            JsonObject e = byId(exhibitions, r.params.get("id"));
            if (e == null) {
                return fail("活动不存在");
            }
            if (!"PUT".equals(r.method)) {
                return ok(e);
            }
            JsonObject in = r.json().getAsJsonObject();
            JsonObject other = byCode(exhibitions, in.get("exhibitionCode").getAsString());
            if (other != null && other != e) {
                return fail("期数已存在");
            }
            copy(in, e);
            setPhase(e);
            return ok(new JsonPrimitive(true));
        });
        server.route("admin/exhibition", r -> {
            JsonObject in = r.json().getAsJsonObject();
            if (byCode(exhibitions, in.get("exhibitionCode").getAsString()) != null) {
                return fail("期数已存在");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", nextId(exhibitions));
            copy(in, e);
            e.addProperty("publishStatus", 0);
            for (String key : new String[]{"ageGroups", "categories", "awardRules"}) {
                e.add(key, current(exhibitions) == null ? new JsonArray() : current(exhibitions).get(key).deepCopy());
            }
            setPhase(e);
            // the newest first
            exhibitions.add(e);
            for (int i = exhibitions.size() - 1; i > 0; i--) {
                exhibitions.set(i, exhibitions.get(i - 1));
            }
            exhibitions.set(0, e);
            JsonObject created = new JsonObject();
            created.add("id", e.get("id"));
            return ok(created);
        });
        server.route("admin/exhibition/{id}/publish", r -> publish(exhibitions, r.params.get("id"), 1));
        server.route("admin/exhibition/{id}/unpublish", r -> publish(exhibitions, r.params.get("id"), 0));

        server.route("admin/dashboard", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            if (e == null) {
                return fail("还没有上架中的画展");
            }
            JsonObject d = new JsonObject();
            d.add("exhibitionCode", e.get("exhibitionCode"));
            d.add("exhibitionName", e.get("exhibitionName"));
            d.add("phase", e.get("phase"));
            // votes as the works count them (a batch grant adds valid votes without a vote record)
            int[] byStatus = new int[4];
            long shares = 0;
            long valid = 0;
            long suspicious = 0;
            long blocked = 0;
            for (JsonObject w : worksOf(works, e)) {
                byStatus[w.get("reviewStatus").getAsInt()]++;
                shares += w.get("shareCount").getAsLong();
                valid += w.get("validVoteCount").getAsLong();
                suspicious += w.get("suspiciousVoteCount").getAsLong();
                blocked += w.get("blockedVoteCount").getAsLong();
            }
            List<JsonObject> granted = rewardsOf(rewards, e);
            d.addProperty("totalWorks", byStatus[0] + byStatus[1] + byStatus[2] + byStatus[3]);
            d.addProperty("approvedWorks", byStatus[1]);
            d.addProperty("pendingWorks", byStatus[0]);
            d.addProperty("rejectedWorks", byStatus[2]);
            d.addProperty("hiddenWorks", byStatus[3]);
            d.addProperty("totalVotes", valid + suspicious + blocked);
            d.addProperty("validVotes", valid);
            d.addProperty("suspiciousVotes", suspicious);
            d.addProperty("blockedVotes", blocked);
            d.addProperty("shareCount", shares);
            d.addProperty("rewardCount", granted.size());
            d.addProperty("grantedRewardCount", granted.stream().filter(w -> w.get("grantStatus").getAsInt() == 1).count());
            int reviewed = byStatus[1] + byStatus[2];
            d.addProperty("approvalRate", reviewed == 0 ? "0.00%"
                    : String.format(Locale.ROOT, "%.2f%%", byStatus[1] * 100.0 / reviewed));
            return ok(d);
        });

        // review
        server.route("admin/review/page", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            String status = r.query.get("reviewStatus");
            JsonArray found = new JsonArray();
            for (JsonObject w : newestFirst(works)) {
                if ((e == null || w.get("exhibitionId").getAsLong() == e.get("id").getAsLong())
                        && (status == null || status.equals(w.get("reviewStatus").getAsString()))) {
                    found.add(w);
                }
            }
            return ok(page(found, r.query, "list"));
        });
        server.route("admin/review/{id}", r -> {
            JsonObject w = byId(works, r.params.get("id"));
            if (w == null) {
                return fail("作品不存在");
            }
            JsonObject detail = w.deepCopy();
            detail.add("thumbMedia", orNull(byId(media, w.get("thumbMediaId").getAsString())));
            detail.add("detailMedia", orNull(byId(media, w.get("detailMediaId").getAsString())));
            return ok(detail);
        });
        server.route("admin/review/{id}/approve", r -> {
            JsonObject w = byId(works, r.params.get("id"));
            if (w == null) {
                return fail("作品不存在");
            }
            review(w, 1, "");
            return ok(new JsonPrimitive(true));
        });
        server.route("admin/review/{id}/reject", r -> {
            JsonObject w = byId(works, r.params.get("id"));
            String remark = text(r.json(), "reviewRemark");
            if (w == null) {
                return fail("作品不存在");
            }
            if (remark.isEmpty()) {
                return fail("请填写驳回原因");
            }
            review(w, 2, remark);
            return ok(new JsonPrimitive(true));
        });
        server.route("admin/review/batch-reject", r -> {
            JsonObject in = r.json().getAsJsonObject();
            String remark = text(in, "reviewRemark");
            if (remark.isEmpty()) {
                return fail("请填写驳回原因");
            }
            int affected = 0;
            int skipped = 0;
            for (JsonElement id : in.getAsJsonArray("ids")) {
                JsonObject w = byId(works, id.getAsString());
                // only works still waiting for review
                if (w != null && w.get("reviewStatus").getAsInt() == 0) {
                    review(w, 2, remark);
                    affected++;
                } else {
                    skipped++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("affectedCount", affected);
            out.addProperty("skippedCount", skipped);
            return ok(out);
        });
        server.route("admin/review/{id}/feature", r -> {
            JsonObject w = byId(works, r.params.get("id"));
            if (w == null || w.get("reviewStatus").getAsInt() != 1) {
                return fail("只有审核通过的作品可以推荐精选");
            }
            JsonObject in = r.json().getAsJsonObject();
            w.addProperty("featuredStatus", 1);
            w.add("featuredSort", in.get("featuredSort"));
            return ok(new JsonPrimitive(true));
        });
        server.route("admin/review/{id}/unfeature", r -> {
            JsonObject w = byId(works, r.params.get("id"));
            if (w == null) {
                return fail("作品不存在");
            }
            w.addProperty("featuredStatus", 0);
            return ok(new JsonPrimitive(true));
        });

        // votes
        server.route("admin/vote/batch-grant", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject e = byCode(exhibitions, text(in, "exhibitionCode"));
            int count = in.get("voteCount").getAsInt();
            if (e == null) {
                return fail("活动不存在");
            }
            if (count < 1 || count > 10) {
                return fail("加票数量必须在1到10之间");
            }
            int affected = 0;
            for (JsonObject w : worksOf(works, e)) {
                if (w.get("reviewStatus").getAsInt() == 1) {
                    w.addProperty("validVoteCount", w.get("validVoteCount").getAsInt() + count);
                    affected++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("affectedWorkCount", affected);
            out.addProperty("totalAddedVotes", affected * count);
            return ok(out);
        });
        server.route("admin/vote/risk/page", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            String status = r.query.get("voteStatus");
            JsonArray found = new JsonArray();
            List<JsonObject> flagged = each(votes);
            flagged.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
            for (JsonObject v : flagged) {
                if (e != null && v.get("exhibitionId").getAsLong() == e.get("id").getAsLong()
                        && (status == null ? v.get("voteStatus").getAsInt() != 1 : status.equals(v.get("voteStatus").getAsString()))) {
                    JsonObject row = v.deepCopy();
                    JsonObject w = byId(works, v.get("workId").getAsString());
                    if (w != null) {
                        for (String key : new String[]{"workName", "shareCode", "validVoteCount", "blockedVoteCount", "suspiciousVoteCount"}) {
                            row.add(key, w.get(key));
                        }
                    }
                    found.add(row);
                }
            }
            return ok(page(found, r.query, "list"));
        });

        // rewards
        server.route("admin/reward/dashboard", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            if (e == null) {
                return fail("活动不存在");
            }
            List<JsonObject> approved = approved(works, e);
            JsonObject d = new JsonObject();
            for (String key : new String[]{"exhibitionCode", "exhibitionName", "themeTitle", "reviewEndTime", "resultPublishTime"}) {
                d.add(key, e.get(key));
            }
            d.addProperty("approvedWorkCount", approved.size());
            boolean open = canIssue(e);
            d.addProperty("canIssueReward", open ? 1 : 0);
            d.addProperty("rewardIssueTip", open ? "评审期已开始，可以发放奖励"
                    : "还没到评审期（" + e.get("reviewStartTime").getAsString() + " 开始），暂时不能发奖");
            JsonArray actions = new JsonArray();
            for (int type = 1; type <= 5; type++) {
                JsonObject a = new JsonObject();
                a.addProperty("awardType", type);
                a.addProperty("awardName", awardName(e, type));
                int type0 = type;
                a.addProperty("grantedCount", rewardsOf(rewards, e).stream().filter(w -> w.get("awardType").getAsInt() == type0).count());
                a.addProperty("targetCount", targetCount(approved, type));
                a.addProperty("vipDays", vipDays(e, type));
                actions.add(a);
            }
            d.add("actions", actions);
            return ok(d);
        });
        server.route("admin/reward/auto-issue", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject e = byCode(exhibitions, text(in, "exhibitionCode"));
            int type = in.get("awardType").getAsInt();
            if (e == null) {
                return fail("活动不存在");
            }
            if (!canIssue(e)) {
                return fail("还没到评审期，暂时不能发奖");
            }
            if (type != 1 && type != 2) {
                return fail("该奖项需要手动挑选作品");
            }
            List<JsonObject> picked = new ArrayList<>();
            if (type == 1) {
                picked.addAll(approved(works, e));
            } else {
                // the three most voted works of each age group
                for (int group = 1; group < AGE_KEYS.length; group++) {
                    List<JsonObject> inGroup = inGroup(approved(works, e), group);
                    inGroup.sort((a, b) -> b.get("validVoteCount").getAsInt() - a.get("validVoteCount").getAsInt());
                    picked.addAll(inGroup.subList(0, Math.min(3, inGroup.size())));
                }
            }
            return ok(issue(rewards, e, type, picked));
        });
        server.route("admin/reward/candidates", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            int group = java.util.Arrays.asList(AGE_KEYS).indexOf(r.query.getOrDefault("ageGroupKey", ""));
            JsonArray found = new JsonArray();
            if (e != null && group > 0) {
                List<JsonObject> inGroup = inGroup(approved(works, e), group);
                inGroup.sort((a, b) -> b.get("validVoteCount").getAsInt() - a.get("validVoteCount").getAsInt());
                for (JsonObject w : inGroup) {
                    JsonObject row = w.deepCopy();
                    JsonObject award = held(rewards, w);
                    row.addProperty("awardName", award == null ? "" : award.get("awardName").getAsString());
                    found.add(row);
                }
            }
            return ok(page(found, r.query, "list"));
        });
        server.route("admin/reward/issue", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject e = byCode(exhibitions, text(in, "exhibitionCode"));
            int type = in.get("awardType").getAsInt();
            if (e == null) {
                return fail("活动不存在");
            }
            if (!canIssue(e)) {
                return fail("还没到评审期，暂时不能发奖");
            }
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement id : in.getAsJsonArray("workIds")) {
                JsonObject w = byId(works, id.getAsString());
                if (w != null && w.get("exhibitionId").getAsLong() == e.get("id").getAsLong() && w.get("reviewStatus").getAsInt() == 1) {
                    picked.add(w);
                }
            }
            if (picked.isEmpty()) {
                return fail("没有可发奖的作品");
            }
            return ok(issue(rewards, e, type, picked));
        });
        server.route("admin/reward/issued/page", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            if (e == null) {
                return fail("活动不存在");
            }
            JsonArray records = new JsonArray();
            // each work's award: its other award, else its participation award
            for (JsonObject reward : rewardsOf(rewards, e)) {
                JsonObject w = byId(works, reward.get("workId").getAsString());
                if (w != null && held(rewards, w) != reward) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", reward.get("id"));
                row.add("workId", reward.get("workId"));
                row.add("awardType", reward.get("awardType"));
                row.add("awardName", reward.get("awardName"));
                row.add("vipDays", reward.get("vipDays"));
                row.add("grantedAt", reward.get("grantedAt"));
                if (w != null) {
                    row.add("workName", w.get("workName"));
                    row.add("ageGroupName", w.get("ageGroupName"));
                    row.add("thumbUrl", w.get("thumbUrl"));
                }
                records.add(row);
            }
            return ok(page(records, r.query, "records"));
        });
        server.route("admin/reward/revoke", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject e = byCode(exhibitions, text(in, "exhibitionCode"));
            JsonObject w = byId(works, in.get("workId").getAsString());
            JsonObject award = w == null ? null : award(rewards, w, false);
            if (e == null || w == null) {
                return fail("作品不存在");
            }
            if (award == null) {
                return fail(award(rewards, w, true) == null ? "这幅作品没有可回收的奖励" : "参与奖不能回收");
            }
            rewards.remove(award);
            List<JsonObject> one = new ArrayList<>();
            one.add(w);
            issue(rewards, e, 1, one);
            w.addProperty("awardStatus", 1);
            JsonObject out = new JsonObject();
            out.addProperty("resultMessage", "已回收“" + award.get("awardName").getAsString() + "”，并补回参与奖");
            return ok(out);
        });

        // cleanup
        server.route("admin/media/cleanup-unused", r -> {
            JsonObject in = r.json().getAsJsonObject();
            List<Long> ids = ids(in, "mediaIds");
            int limit = in.get("limit").getAsInt();
            List<JsonObject> targets = new ArrayList<>();
            int failed = 0;
            JsonArray list = new JsonArray();
            if (ids.isEmpty()) {
                targets.addAll(each(media));
            } else {
                for (long id : ids) {
                    JsonObject m = byId(media, String.valueOf(id));
                    if (m == null) {
                        failed++;
                        list.add(mediaRow(id, null, 0, "failed", "媒体不存在"));
                    } else {
                        targets.add(m);
                    }
                }
            }
            int scanned = 0;
            int deleted = 0;
            int skipped = 0;
            for (JsonObject m : targets) {
                if (scanned >= limit) {
                    break;
                }
                scanned++;
                int refs = references(exhibitions, works, m.get("id").getAsLong());
                if (refs == 0) {
                    media.remove(m);
                    deleted++;
                    list.add(mediaRow(m.get("id").getAsLong(), m, 0, "deleted", "没有任何引用，已删除"));
                } else {
                    skipped++;
                    if (!ids.isEmpty()) {
                        list.add(mediaRow(m.get("id").getAsLong(), m, refs, "skipped", "仍被 " + refs + " 处引用，已跳过"));
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("scannedCount", scanned);
            out.addProperty("deletedCount", deleted);
            out.addProperty("skippedCount", skipped);
            out.addProperty("failedCount", failed);
            out.add("list", list);
            return ok(out);
        });
        server.route("admin/work/cleanup-rejected", r -> {
            JsonObject in = r.json().getAsJsonObject();
            List<Long> ids = ids(in, "workIds");
            int limit = in.get("limit").getAsInt();
            JsonObject current = exhibition(exhibitions, null);
            List<JsonObject> targets = new ArrayList<>();
            JsonArray list = new JsonArray();
            int failed = 0;
            if (ids.isEmpty()) {
                targets.addAll(each(works));
            } else {
                for (long id : ids) {
                    JsonObject w = byId(works, String.valueOf(id));
                    if (w == null) {
                        failed++;
                        JsonObject row = new JsonObject();
                        row.addProperty("workId", id);
                        row.addProperty("action", "failed");
                        row.addProperty("message", "作品不存在");
                        list.add(row);
                    } else {
                        targets.add(w);
                    }
                }
            }
            int scanned = 0;
            int deletedWorks = 0;
            int deletedMedia = 0;
            int skipped = 0;
            for (JsonObject w : targets) {
                if (scanned >= limit) {
                    break;
                }
                boolean rejected = w.get("reviewStatus").getAsInt() == 2;
                boolean ofCurrent = current != null && w.get("exhibitionId").getAsLong() == current.get("id").getAsLong();
                if (ids.isEmpty() && !rejected) {
                    continue;
                }
                scanned++;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"exhibitionCode", "workName", "reviewStatus", "thumbMediaId", "detailMediaId"}) {
                    row.add(key, w.get(key));
                }
                row.add("workId", w.get("id"));
                if (!rejected || ofCurrent) {
                    skipped++;
                    row.addProperty("action", "skipped");
                    row.addProperty("message", !rejected ? "不是驳回作品，已跳过" : "当期作品不清理");
                } else {
                    works.remove(w);
                    deletedWorks++;
                    for (String key : new String[]{"thumbMediaId", "detailMediaId"}) {
                        JsonObject m = byId(media, w.get(key).getAsString());
                        if (m != null && references(exhibitions, works, m.get("id").getAsLong()) == 0) {
                            media.remove(m);
                            deletedMedia++;
                        }
                    }
                    row.addProperty("action", "deleted");
                    row.addProperty("message", "已删除作品并解除图片引用");
                }
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("scannedCount", scanned);
            out.addProperty("deletedWorkCount", deletedWorks);
            out.addProperty("deletedMediaCount", deletedMedia);
            out.addProperty("skippedCount", skipped);
            out.addProperty("failedCount", failed);
            out.add("list", list);
            return ok(out);
        });
    }

    private static List<JsonObject> each(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> newestFirst(JsonArray array) {
        List<JsonObject> out = each(array);
        out.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    private static JsonObject byId(JsonArray array, String id) {
        return find(array, "id", id);
    }

    private static JsonObject byCode(JsonArray exhibitions, String code) {
        return find(exhibitions, "exhibitionCode", code);
    }

    /** The exhibition of the code, or without one the current exhibition. */
    private static JsonObject exhibition(JsonArray exhibitions, String code) {
        return code != null && !code.isEmpty() ? byCode(exhibitions, code) : current(exhibitions);
    }

    private static JsonElement orNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    private static String text(JsonElement in, String key) {
        JsonElement value = in.isJsonObject() ? in.getAsJsonObject().get(key) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static long nextId(JsonArray array) {
        long max = 0;
        for (JsonObject o : each(array)) {
            max = Math.max(max, o.get("id").getAsLong());
        }
        return max + 1;
    }

    private static void copy(JsonObject in, JsonObject e) {
        for (String key : FIELDS) {
            if (in.has(key)) {
                e.add(key, in.get(key));
            }
        }
    }

    private static JsonObject publish(JsonArray exhibitions, String id, int status) {
        JsonObject e = byId(exhibitions, id);
        if (e == null) {
            return fail("活动不存在");
        }
        e.addProperty("publishStatus", status);
        return ok(new JsonPrimitive(true));
    }

    private static long time(JsonObject e, String key) {
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(e.get(key).getAsString()).getTime();
        } catch (Exception ex) {
            return Long.MAX_VALUE;
        }
    }

    /** Sets the phase (phaseCode, phase, phaseDesc) that the exhibition's times give now. */
    private static void setPhase(JsonObject e) {
        long now = System.currentTimeMillis();
        String[] phase = now >= time(e, "resultPublishTime") ? new String[]{"RESULT_PUBLISHED", "结果已公布"}
                : now >= time(e, "reviewStartTime") ? new String[]{"REVIEWING", "评审中"}
                : now >= time(e, "voteStartTime") && now > time(e, "submitEndTime") ? new String[]{"VOTING", "助力投票中"}
                : now >= time(e, "submitStartTime") ? new String[]{"SUBMITTING", "作品征集中"}
                : new String[]{"NOT_STARTED", "未开始"};
        e.addProperty("phaseCode", phase[0]);
        e.addProperty("phase", phase[1]);
        e.addProperty("phaseDesc", phase[1]);
    }

    /** Awards are issued from the review phase on. */
    private static boolean canIssue(JsonObject e) {
        String phase = e.get("phaseCode").getAsString();
        return "REVIEWING".equals(phase) || "RESULT_PUBLISHED".equals(phase) || "ENDED".equals(phase);
    }

    private static List<JsonObject> worksOf(JsonArray works, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : each(works)) {
            if (w.get("exhibitionId").getAsLong() == e.get("id").getAsLong()) {
                out.add(w);
            }
        }
        return out;
    }

    private static List<JsonObject> approved(JsonArray works, JsonObject e) {
        List<JsonObject> out = worksOf(works, e);
        out.removeIf(w -> w.get("reviewStatus").getAsInt() != 1);
        return out;
    }

    private static List<JsonObject> inGroup(List<JsonObject> works, int group) {
        List<JsonObject> out = new ArrayList<>(works);
        out.removeIf(w -> w.get("ageGroupId").getAsInt() != group);
        return out;
    }

    private static void review(JsonObject w, int status, String remark) {
        w.addProperty("reviewStatus", status);
        w.addProperty("reviewRemark", remark);
        w.addProperty("reviewerDeviceId", "admin");
        w.addProperty("reviewTime", now());
        if (status != 1) {
            w.addProperty("featuredStatus", 0);
        }
    }

    private static List<JsonObject> rewardsOf(JsonArray rewards, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : each(rewards)) {
            if (r.get("exhibitionId").getAsLong() == e.get("id").getAsLong()) {
                out.add(r);
            }
        }
        return out;
    }

    /** The work's participation award, or (participation false) its other award; null when it has none. */
    private static JsonObject award(JsonArray rewards, JsonObject work, boolean participation) {
        for (JsonObject r : each(rewards)) {
            if (r.get("workId").getAsLong() == work.get("id").getAsLong() && (r.get("awardType").getAsInt() == 1) == participation) {
                return r;
            }
        }
        return null;
    }

    /** The award the work holds: its other award, else its participation award, else null. */
    private static JsonObject held(JsonArray rewards, JsonObject work) {
        JsonObject other = award(rewards, work, false);
        return other != null ? other : award(rewards, work, true);
    }

    private static JsonObject rule(JsonObject e, int awardType) {
        return e.has("awardRules") ? find(e.getAsJsonArray("awardRules"), "awardType", String.valueOf(awardType)) : null;
    }

    private static String awardName(JsonObject e, int awardType) {
        JsonObject rule = rule(e, awardType);
        return rule != null ? rule.get("awardName").getAsString() : DEFAULT_AWARD_NAMES[awardType];
    }

    private static int vipDays(JsonObject e, int awardType) {
        JsonObject rule = rule(e, awardType);
        return rule != null ? rule.get("vipDays").getAsInt() : 0;
    }

    private static int targetCount(List<JsonObject> approved, int awardType) {
        if (awardType == 1) {
            return approved.size();
        }
        int target = 0;
        for (int group = 1; group < AGE_KEYS.length; group++) {
            if (awardType != 5 || group == 1) {
                target += Math.min(3, inGroup(approved, group).size());
            }
        }
        return target;
    }

    /**
     * Gives the award to the works. Participation: to works without it (the others are ignored). Another award: a work
     * that holds it is ignored; one that holds a different one has it replaced.
     */
    private static JsonObject issue(JsonArray rewards, JsonObject e, int type, List<JsonObject> picked) {
        int success = 0;
        int ignored = 0;
        int replaced = 0;
        for (JsonObject w : picked) {
            JsonObject held = award(rewards, w, type == 1);
            if (held != null && held.get("awardType").getAsInt() == type) {
                ignored++;
                continue;
            }
            if (held != null) {
                rewards.remove(held);
                replaced++;
            } else {
                success++;
            }
            String at = now();
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(rewards));
            r.addProperty("awardType", type);
            r.add("ownerDeviceId", w.get("ownerDeviceId"));
            r.add("ownerUserId", w.get("ownerUserId"));
            r.add("exhibitionId", e.get("id"));
            r.add("workId", w.get("id"));
            r.addProperty("rewardType", 1);
            r.addProperty("awardName", awardName(e, type));
            r.addProperty("templateKey", "cert_" + type);
            r.addProperty("renderPayload", "");
            r.addProperty("renderMediaId", 0);
            r.addProperty("grantStatus", 1);
            r.addProperty("grantMode", 1);
            r.addProperty("grantRemark", "");
            r.addProperty("grantedAt", at);
            r.addProperty("claimTime", "");
            r.addProperty("claimStatus", 0);
            r.addProperty("vipDays", vipDays(e, type));
            r.addProperty("createdAt", at);
            r.addProperty("updatedAt", at);
            rewards.add(r);
            w.addProperty("awardStatus", 1);
        }
        JsonObject out = new JsonObject();
        out.addProperty("awardName", awardName(e, type));
        out.addProperty("successCount", success);
        out.addProperty("ignoredCount", ignored);
        out.addProperty("replacedCount", replaced);
        return out;
    }

    private static List<Long> ids(JsonObject in, String key) {
        Set<Long> out = new LinkedHashSet<>();
        if (in.has(key) && in.get(key).isJsonArray()) {
            for (JsonElement id : in.getAsJsonArray(key)) {
                out.add(id.getAsLong());
            }
        }
        return new ArrayList<>(out);
    }

    /** How many exhibitions (banner) and works (thumbnail, picture) use the media. */
    private static int references(JsonArray exhibitions, JsonArray works, long mediaId) {
        int refs = 0;
        for (JsonObject e : each(exhibitions)) {
            refs += e.has("bannerMediaId") && e.get("bannerMediaId").getAsLong() == mediaId ? 1 : 0;
        }
        for (JsonObject w : each(works)) {
            refs += w.get("thumbMediaId").getAsLong() == mediaId ? 1 : 0;
            refs += w.get("detailMediaId").getAsLong() == mediaId ? 1 : 0;
        }
        return refs;
    }

    private static JsonObject mediaRow(long id, JsonObject m, int refs, String action, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("mediaId", id);
        row.addProperty("activeRefCount", refs);
        if (m != null) {
            row.add("vodFileId", m.get("vodFileId"));
            row.add("refCount", m.get("refCount"));
            row.add("status", m.get("status"));
            row.add("mediaUrl", m.get("mediaUrl"));
        }
        row.addProperty("action", action);
        row.addProperty("message", message);
        return row;
    }
}
