/*
 * Keeps a newest-first reading history as a JSON array in SharedPreferences. recordFromDetail
 * turns a detail object into a list item and passes it to addToReadHistory. addToReadHistory reads
 * the array, removes any entry with the same id, puts the new entry first and writes back at most
 * 100 entries. removeFromReadHistory rewrites the array without one id. loadReadHistory turns the
 * stored entries back into list items. All four methods share one preference file and one key, so
 * each write replaces the whole array.
 */
package com.renriren.book.shelf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.renriren.book.network.dto.AppBookDetailOut;
import com.renriren.book.network.dto.AppBookListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书籍阅读历史记录管理器
 * 使用 SharedPreferences 存储，最多保存 100 条记录
 */
public class BookReadHistory {

    private static final String PREFS_NAME = "book_read_history_pref";  // SP 存储文件名
    private static final String KEY_HISTORY_JSON = "book_read_history_json";  // JSON 数组的 key
    /**
     * Upper bound on stored entries: the newest entry plus up to 99 older ones.
     */
    private static final int MAX_ITEMS = 100;

    /**
     * 把书籍详情转换为列表项后记入阅读历史
     */
    public static void recordFromDetail(@NonNull Context context, @NonNull AppBookDetailOut out) {
        // Handles callers that pass null despite the annotation; nothing is recorded then.
        if (out == null) return;

        // Of the fields copied here, addToReadHistory stores only the id, title, cover URL, VIP
        // flag and video-series flag.
        AppBookListItem item = new AppBookListItem();
        item.setId(out.getId());
        item.setTitle(out.getTitle());
        item.setCoverImageUrl(out.getCoverImageUrl());
        item.setIsVip(out.getIsVip());
        item.setTotalPages(out.getTotalPages());
        // 扩展字段也复制过来
        item.setAuthor(out.getAuthor());
        item.setHeatScore(out.getHeatScore());
        item.setViewCount(out.getViewCount());
        item.setPlayCount(out.getPlayCount());
        item.setFavoriteCount(out.getFavoriteCount());
        item.setPublishTime(out.getPublishTime());
        item.setIsVideoSeries(out.getIsVideoSeries());

        addToReadHistory(context, item);
    }

    /**
     * 添加书籍到阅读历史记录
     *
     * @param context Android 上下文
     * @param book 书籍列表项（保存 id、title、coverImageUrl、isVip、isVideoSeries）
     */
    public static void addToReadHistory(@NonNull Context context, @NonNull AppBookListItem book) {
        // A malformed stored string makes the JSONArray constructor throw; the catch then leaves
        // the stored preference as it was.
        try {
            // 获取 SharedPreferences 实例
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // 读取已有的历史记录 JSON
            String json = prefs.getString(KEY_HISTORY_JSON, "[]");
            // 将 JSON 字符串转为 JSONArray 对象
            JSONArray arr = new JSONArray(json);

            // 新建一个数组，用于存储去重后的历史记录（排除当前要添加的书）
            JSONArray newArr = new JSONArray();
            long newId = book.getId();  // 获取要添加的书籍 ID
            // 遍历原有历史记录，跳过 ID 相同的记录（避免重复）
            for (int i = 0; i < arr.length(); i++) {
                // Entries that are not JSON objects are dropped on rewrite, and an entry without
                // an id reads as 0.
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                long oldId = obj.optLong("id");
                if (oldId != newId) {
                    newArr.put(obj);  // 保留不同的历史记录
                }
            }

            // 创建新的历史记录条目
            JSONObject newBook = new JSONObject();
            // These keys must match the ones loadReadHistory reads; the cover URL is stored under
            // "cover".
            newBook.put("id", book.getId());
            newBook.put("title", book.getTitle());
            newBook.put("cover", book.getCoverImageUrl());
            newBook.put("isVip", book.getIsVip());
            newBook.put("isVideoSeries", book.getIsVideoSeries());
            newBook.put("time", System.currentTimeMillis());  // 记录时间戳

            // 将新记录放到数组首位
            JSONArray finalArr = new JSONArray();
            // Newest first: the added book always goes to index 0, so reading a book again moves
            // it to the top.
            finalArr.put(newBook);

            // 最多保留 MAX_ITEMS - 1 条历史记录（留出一个位置给新记录）
            for (int i = 0; i < newArr.length() && i < MAX_ITEMS - 1; i++) {
                finalArr.put(newArr.getJSONObject(i));
            }

            // 将最终数组转为 JSON 字符串并保存到 SharedPreferences
            prefs.edit().putString(KEY_HISTORY_JSON, finalArr.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从阅读历史记录中移除指定书籍
     *
     * @param context Android 上下文
     * @param bookId 要移除的书籍 ID
     */
    public static void removeFromReadHistory(@NonNull Context context, long bookId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_HISTORY_JSON, "[]");
        try {
            JSONArray arr = new JSONArray(json);
            JSONArray newArr = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                // Every entry with this id is removed. Non-object entries are dropped as well,
                // because they are never copied.
                if (obj.optLong("id") == bookId) continue; // remove matched
                newArr.put(obj);
            }
            // The array is rewritten even when no entry matched.
            prefs.edit().putString(KEY_HISTORY_JSON, newArr.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载阅读历史记录
     *
     * @param context Android 上下文
     * @return 返回历史记录列表（最多 100 条）
     */
    @NonNull
    public static List<AppBookListItem> loadReadHistory(@NonNull Context context) {
        List<AppBookListItem> result = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_HISTORY_JSON, "[]");
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) continue;
                AppBookListItem item = new AppBookListItem();
                // Missing fields fall back to defaults: id 0, empty title and cover strings, and
                // flags of 0. The stored "time" value is not read back.
                item.setId(obj.optLong("id"));
                item.setTitle(obj.optString("title"));
                item.setCoverImageUrl(obj.optString("cover"));
                item.setIsVip(obj.optInt("isVip", 0));
                item.setIsVideoSeries(obj.optInt("isVideoSeries", 0));
                result.add(item);

                // Caps the returned list at 100 items even if more entries are stored.
                if (result.size() >= 100) break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
