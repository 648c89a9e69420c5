/*
 * Routes pack and level progress reads and writes to LevelDatabase through one shared instance
 * that holds the Context. getInstance must run before anything else, since every method, including
 * the static getCount, reads the static Context it sets. getRecords caches the last loaded pack.
 * saveRecord saves a score, sometimes takes a backup, then runs an integrity check.
 */
package app.data;

import android.content.Context;

import com.renriren.sports.AppLog;
import com.renriren.sports.utils.sql.LevelDatabase;
import com.renriren.sports.utils.sql.PuzzlePackList;

import java.util.ArrayList;

public class DataStore {

    private static Context context;
    /**
     * Last pack loaded by getRecords; its packId decides whether a later call can reuse it.
     */
    private static com.renriren.sports.utils.sql.PuzzlePack sqlData;
    private static DataStore instance;

    private DataStore(Context context) {
        DataStore.context = context;

    }


    private DataStore(Context context, int packId) {
        DataStore.context = context;

        sqlData = LevelDatabase.loadLevelPack(context, packId, true, true);

    }


    public static DataStore getInstance(Context context) {
        // Only the first call builds the instance, so later calls keep the first Context and
        // ignore their argument.
        if (instance == null)
            instance = new DataStore(context);
        return instance;
    }

    public static int getCount() {
        return LevelDatabase.getCount(context);
    }

    public void removeRecord(int id) {

        LevelDatabase.markPackFinished(context, id);


    }

    public PuzzlePackList loadSettings() {
        return LevelDatabase.loadLevelPacks(context, true, true);
    }


    public int getRecordValue(int tag) {

        return LevelDatabase.getLastUnlockedLevel(context, tag);
    }

    public int getTotal() {
        return LevelDatabase.getLastUnlockedPack(context);
    }

    public int updateValue(int baseUnlock, int valueUnlock) {

        return LevelDatabase.getScoreUpTo(context, baseUnlock, valueUnlock);

    }

    public int getStatus(int tag) {

        return LevelDatabase.getPackScore(context, tag);
    }

    public ArrayList<RecordItem> getRecords(int activePack, boolean onlyUnlocked)


    {
        // Reload when nothing is cached or onlyUnlocked is set; otherwise the cached pack is
        // reused unless it holds a different pack id.
        if (sqlData == null || onlyUnlocked) {

            sqlData = LevelDatabase.loadLevelPack(context, activePack, true, true);
        } else if (sqlData.packId != activePack) {

            sqlData = LevelDatabase.loadLevelPack(context, activePack, true, true);
        }

        if (onlyUnlocked)
            AppLog.log("SQL Pack Reloaded");

        return sqlData.items;

    }

    public void saveRecord(int baseActive, int scoreCurrent, int scoreUp) {


        LevelDatabase.saveLevelScore(context, baseActive, scoreCurrent, scoreUp);
        // (int)(Math.random() * 5) yields 0 to 4 with roughly equal odds, so the backup below runs
        // on about one save in five.
        int bk_position = (int) (Math.random() * 5);

        // Backup database
        if (bk_position == 4)
            LevelDatabase.backupDatabase(context);

        LevelDatabase.checkDatabaseIntegrity(context);

    }

    public void setFlag(int tag, int puzzleCount, boolean b) {

        LevelDatabase.unlockLevel(context, tag, puzzleCount);

    }

    public void clearRecords(int i) {

        LevelDatabase.unlockPack(context, i);

    }


}
