package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The local server's exhibition admin endpoints (com.galratia KaAdminGalraTiaService), on the exhibition data that the
 * app's routes read too (data/exhibition.json: "exhibitions", "works", "votes", "rewards", "media", each in the form of
 * the app's KaCommonModels). Replies are {code, msg, data}; code 0 is success, any other code carries the reason in msg.
 * Review status: 0 waiting, 1 approved, 2 rejected, 3 hidden. Vote status: 1 valid, 2 suspicious, 3 blocked. Awards:
 * 1 participation, 2 popular, 3 creative, 4 theme, 5 parent-child; a work holds one award at most.
 */
final class ExhibitionAdminRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] AWARD_NAMES = {"", "参与奖", "人气奖", "创意奖", "主题奖", "亲子奖"};
    private static final String[] AGE_KEYS = {"", "0_3", "4_5", "6_8", "9_plus"};
    private static final String[] FIELDS = {"exhibitionCode", "exhibitionName", "themeTitle", "themeSubtitle",
            "bannerMediaId", "submitStartTime", "submitEndTime", "voteStartTime", "voteEndTime", "reviewStartTime",
            "reviewEndTime", "resultPublishTime", "maxSubmitCountPerChild", "maxVotePerDevicePerDay",
            "maxVotePerWorkPerDay", "shareH5Enabled", "ruleText", "sortNo"};

    private ExhibitionAdminRoutes() {
    }

    static void add(LocalServer server) {
        JsonObject data = server.object("exhibition");
        JsonArray exhibitions = list(data, "exhibitions");
        JsonArray works = list(data, "works");
        JsonArray votes = list(data, "votes");
        JsonArray rewards = list(data, "rewards");
        JsonArray media = list(data, "media");

        // exhibitions
        server.route("admin/exhibition/page", r -> {
            String status = r.query.get("publishStatus");
            JsonArray found = new JsonArray();
            for (JsonObject e : newestFirst(exhibitions)) {
                int publish = e.get("publishStatus").getAsInt();
                // 1: published; -1: drafts and unpublished ones
                if (status == null || ("-1".equals(status) ? publish != 1 : status.equals(String.valueOf(publish)))) {
                    found.add(withPhase(e));
                }
            }
            return ok(page(found, r.query));
        });
        server.route("admin/exhibition/{id}", r -> {
            JsonObject e = byId(exhibitions, r.params.get("id"));
            if (e == null) {
                return fail("活动不存在");
            }
            if (!"PUT".equals(r.method)) {
                JsonObject detail = withPhase(e);
                for (String key : new String[]{"ageGroups", "categories", "awardRules"}) {
                    if (!detail.has(key)) {
                        detail.add(key, new JsonArray());
                    }
                }
                return ok(detail);
            }
            JsonObject in = r.json().getAsJsonObject();
            JsonObject other = byCode(exhibitions, in.get("exhibitionCode").getAsString());
            if (other != null && other != e) {
                return fail("期数已存在");
            }
            copy(in, e);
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
            exhibitions.add(e);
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
            d.addProperty("phase", phase(e)[1]);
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
            return ok(page(found, r.query));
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
            for (JsonObject v : newestFirst(votes)) {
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
            return ok(page(found, r.query));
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
                a.addProperty("awardName", AWARD_NAMES[type]);
                int type0 = type;
                a.addProperty("grantedCount", rewardsOf(rewards, e).stream().filter(w -> w.get("awardType").getAsInt() == type0).count());
                a.addProperty("targetCount", targetCount(approved, type));
                a.addProperty("vipDays", vipDays(type));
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
            return ok(issue(rewards, e, type, picked, type == 1));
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
                    JsonObject award = awardOf(rewards, w);
                    row.addProperty("awardName", award == null ? "" : award.get("awardName").getAsString());
                    found.add(row);
                }
            }
            return ok(page(found, r.query));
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
            return ok(issue(rewards, e, type, picked, false));
        });
        server.route("admin/reward/issued/page", r -> {
            JsonObject e = exhibition(exhibitions, r.query.get("exhibitionCode"));
            if (e == null) {
                return fail("活动不存在");
            }
            JsonArray records = new JsonArray();
            for (JsonObject reward : rewardsOf(rewards, e)) {
                JsonObject w = byId(works, reward.get("workId").getAsString());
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
            JsonObject out = page(records, r.query);
            out.add("records", out.remove("list"));
            return ok(out);
        });
        server.route("admin/reward/revoke", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject e = byCode(exhibitions, text(in, "exhibitionCode"));
            JsonObject w = byId(works, in.get("workId").getAsString());
            JsonObject award = w == null ? null : awardOf(rewards, w);
            if (e == null || award == null) {
                return fail("这幅作品没有可回收的奖励");
            }
            rewards.remove(award);
            String name = award.get("awardName").getAsString();
            JsonObject out = new JsonObject();
            if (award.get("awardType").getAsInt() != 1) {
                List<JsonObject> one = new ArrayList<>();
                one.add(w);
                issue(rewards, e, 1, one, true);
                out.addProperty("resultMessage", "已回收“" + name + "”，并补回参与奖");
            } else {
                out.addProperty("resultMessage", "已回收“" + name + "”");
            }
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

    static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "success");
        out.add("data", data);
        return out;
    }

    static JsonObject fail(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", msg);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    private static JsonArray list(JsonObject data, String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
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

    /** {pageNum, pageSize, total, hasMore, list} of the query's page (pageNum from 1). */
    private static JsonObject page(JsonArray all, Map<String, String> query) {
        int num = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", all.size());
        out.addProperty("hasMore", num * size < all.size());
        out.add("list", list);
        return out;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonObject o : each(array)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject byCode(JsonArray exhibitions, String code) {
        for (JsonObject e : each(exhibitions)) {
            if (e.get("exhibitionCode").getAsString().equals(code)) {
                return e;
            }
        }
        return null;
    }

    /** The exhibition of the code, or without one the current exhibition (the newest published). */
    private static JsonObject exhibition(JsonArray exhibitions, String code) {
        if (code != null && !code.isEmpty()) {
            return byCode(exhibitions, code);
        }
        for (JsonObject e : newestFirst(exhibitions)) {
            if (e.get("publishStatus").getAsInt() == 1) {
                return e;
            }
        }
        return null;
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
        } catch (ParseException | RuntimeException ex) {
            return Long.MAX_VALUE;
        }
    }

    /** {phaseCode, phaseDesc} by the exhibition's times and now. */
    static String[] phase(JsonObject e) {
        long now = System.currentTimeMillis();
        if (now >= time(e, "resultPublishTime")) {
            return new String[]{"RESULT", "结果已公布"};
        }
        if (now >= time(e, "reviewStartTime")) {
            return new String[]{"REVIEW", "评审中"};
        }
        if (now >= time(e, "voteStartTime")) {
            return new String[]{"VOTE", "助力投票中"};
        }
        if (now >= time(e, "submitStartTime")) {
            return new String[]{"SUBMIT", "作品征集中"};
        }
        return new String[]{"NOT_STARTED", "未开始"};
    }

    private static JsonObject withPhase(JsonObject e) {
        JsonObject out = e.deepCopy();
        String[] phase = phase(e);
        out.addProperty("phaseCode", phase[0]);
        out.addProperty("phaseDesc", phase[1]);
        out.addProperty("phase", phase[1]);
        return out;
    }

    /** Awards are issued from the review period on. */
    private static boolean canIssue(JsonObject e) {
        return System.currentTimeMillis() >= time(e, "reviewStartTime");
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
        w.addProperty("reviewTime", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date()));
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

    private static JsonObject awardOf(JsonArray rewards, JsonObject work) {
        for (JsonObject r : each(rewards)) {
            if (r.get("workId").getAsLong() == work.get("id").getAsLong()) {
                return r;
            }
        }
        return null;
    }

    private static int vipDays(int awardType) {
        return awardType == 1 ? 0 : 3;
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
     * Gives the award to the works: a work that already holds it is ignored; one holding another award has it
     * replaced, unless onlyNew (the participation award goes only to works without any award).
     */
    private static JsonObject issue(JsonArray rewards, JsonObject e, int type, List<JsonObject> picked, boolean onlyNew) {
        int success = 0;
        int ignored = 0;
        int replaced = 0;
        for (JsonObject w : picked) {
            JsonObject held = awardOf(rewards, w);
            if (held != null && (onlyNew || held.get("awardType").getAsInt() == type)) {
                ignored++;
                continue;
            }
            if (held != null) {
                rewards.remove(held);
                replaced++;
            } else {
                success++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(rewards));
            r.addProperty("awardType", type);
            r.addProperty("rewardType", type);
            r.add("ownerDeviceId", w.get("ownerDeviceId"));
            r.add("ownerUserId", w.get("ownerUserId"));
            r.add("exhibitionId", e.get("id"));
            r.add("workId", w.get("id"));
            r.addProperty("awardName", AWARD_NAMES[type]);
            r.addProperty("templateKey", "award_" + type);
            r.addProperty("grantStatus", 1);
            r.addProperty("grantMode", onlyNew ? 1 : 2);
            r.addProperty("claimStatus", 0);
            r.addProperty("vipDays", vipDays(type));
            r.addProperty("grantedAt", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date()));
            rewards.add(r);
            w.addProperty("awardStatus", type);
        }
        JsonObject out = new JsonObject();
        out.addProperty("awardName", AWARD_NAMES[type]);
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
