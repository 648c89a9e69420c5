/*
 * Keeps level-pack progress, per-level best scores and one stored timestamp in a local SQLite
 * database, and copies that database file to and from a backup in the cache directory. Nearly
 * every entry point is static and works through one lazily created shared instance: create it if
 * null, open a connection (open always closes the previous one first), run SQL, then close again.
 * Methods with a needopen flag let a caller that already holds an open connection, often inside
 * its own transaction, pass false so the nested call reuses it. Callers pass !instance.isOpen() so
 * a helper opens its own connection only when none is open. The inner SchemaHelper creates the
 * three tables, their indexes and the seed info row the first time the file is created.
 */
package com.renriren.sports.utils.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.renriren.sports.AppLog;
import com.renriren.sports.Settings2;

import app.data.DataStore;
import app.data.RecordItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Because open() tears down any existing connection, a caller holding a transaction must not call
 * methods that open unconditionally (queryInt-based getters, setters, updatePackTotalScore) until
 * it has committed.
 */
public final class LevelDatabase {
	
    /**
     * The helper.
     */
    private SchemaHelper helper = null;
    
    /**
     * Created by whichever static method runs first, with that call's Context; later contexts are
     * ignored once it exists.
     */
    public static LevelDatabase instance;
    
    /**
     * The database!
     */
    private SQLiteDatabase database = null;
    
    /**
     * Used only to build a fresh SchemaHelper on every open().
     */
    private Context context;

    
    /**
     * Instantiates a new level db.
     *
     * @param context the context
     */
    public LevelDatabase(Context context) {
    	this.context=context;
    }
    
    /**
     * Missing packs come back from getPackRecord with packId 0, so the id comparison tells whether
     * a row was found. closeConnections nulls its fields, so closing again after getPackRecord has
     * already closed does nothing.
     */
    public static boolean packExists(Context context, int levelPack, boolean needopen){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	if(needopen)instance.open(true);
    	boolean rez=getPackRecord(context, levelPack, needopen).packId==levelPack?true:false;
    	if(needopen)instance.closeConnections();
    	return rez;
    }
    
    /**
     * Connections are closed first so the database file is not in use while it is replaced. With
     * no backup file, the current database is left untouched.
     */
    public static void restoreDatabase(Context context){
    	if(instance!=null){
    		instance.closeConnections();
    	}
    	File mBckFile=new File(context.getCacheDir().getAbsolutePath()+"/BubbleBlastBck");
    	File mDBfile=new File(Environment.getDataDirectory()+"/data/com.renriren.sports/databases/BubbleBlast");
    	if(!mBckFile.exists()){
    		AppLog.debug("OMG RESTORING DB FAIL !!!");
    		return;
    	}
    	if(mDBfile.exists()){
    		mDBfile.delete();
    	}
    	boolean eroor = false;
            try {
            	mDBfile.createNewFile();
            } catch (IOException e) {
            	AppLog.debug("OMG RESTORING DB FAIL !!!");
                e.printStackTrace();
                eroor=true;
            }
            try {
				copyFile(mBckFile, mDBfile);
			} catch (IOException e) {
				AppLog.debug("OMG RESTORING DB FAIL !!!");
				e.printStackTrace();
				return;
			}
            // The flag only suppresses the success message; the copy has already been attempted,
            // and FileOutputStream creates the file itself anyway.
            if(eroor){
            	return;
            }
    	AppLog.debug("DB RESTORED SUCCESSFULLY !");
    }
    
    /**
     * Changes only the row with infoId 1; if that row is missing nothing is written. getLastDts
     * and onCreate are the places that insert it.
     */
    public static void setLastDts(Context context, long dts){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(false);
    	instance.getDatabase().execSQL("UPDATE bbinfo SET dts = "+dts+" WHERE infoId = 1");
    	instance.closeConnections();
    }
    
    /**
     * Keeps the best score per level and unlocks the following one. Example: stored 500, new 300
     * leaves the row unchanged; new 700 writes Score 700 and Done true. An equal score also counts
     * as not better. A missing row is inserted with Done true and Unlocked left at its schema
     * default.
     */
    public static void saveLevelScore(Context context, int gameMode, int levelIdx, int currentPoints){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(false);
    	Cursor c=null;
    	c=instance.getDatabase().query("bblvls", new String[]{"Score"}, "LevelPack = "+gameMode+" AND LevelIdx = "+levelIdx, null, null, null, null);
    	if(c.getCount()>=1){
    		c.moveToFirst();
    		int currentScore=c.getInt(0);
        	if(currentScore<currentPoints){
        		ContentValues cv= new ContentValues();
	    		cv.put("Score", currentPoints);
	    		cv.put("Done", true);
	    		instance.getDatabase().update("bblvls", cv, "LevelPack = "+gameMode+" AND LevelIdx = "+levelIdx, null);
	    		AppLog.verbose("[SQL UPD] SQL Level Update score");
        	}else{
        		AppLog.debug("SQL Level NOT Updated score");
        	}
    	}else{
    		ContentValues cv= new ContentValues();
    		cv.put("LevelPack", gameMode);
    		cv.put("LevelIdx", levelIdx);
    		cv.put("Score", currentPoints);
    		cv.put("Done", true);
    		long rowId=instance.getDatabase().insert("bblvls", null, cv);
    		AppLog.verbose("[SQL ADD] SQL Level New score Row ID : "+rowId);
    	}
    	c.close();
    	
    	// For levelIdx 0 to 99 the next index is unlocked, either by flagging an existing row or
    	// by inserting one with Score 0.
    	if(levelIdx<100){
    		c=instance.getDatabase().query("bblvls", new String[]{"Score"}, "LevelPack = "+gameMode+" AND LevelIdx = "+(levelIdx+1), null, null, null, null);
        	if(c.getCount()>=1){
        		ContentValues cv= new ContentValues();
        		cv.put("Unlocked", true);
        		instance.getDatabase().update("bblvls", cv, "LevelPack = "+gameMode+" AND LevelIdx = "+(levelIdx+1), null);
        		AppLog.verbose("[SQL UPD] SQL Level Update Unlocked");
        	}else{
        		ContentValues cv= new ContentValues();
        		cv.put("LevelPack", gameMode);
        		cv.put("LevelIdx", 1+levelIdx);
        		cv.put("Score", 0);
        		cv.put("Unlocked", true);
        		long rowId=instance.getDatabase().insert("bblvls", null, cv);
        		AppLog.verbose("[SQL ADD] SQL Level Insert Unlock Level Row ID : "+rowId);
        	}
        	c.close();
    	}
    	// updatePackTotalScore reopens and closes the shared connection itself, so the writable
    	// connection opened above is gone after this call; the final close covers anything
    	// DataStore opens in between.
    	LevelDatabase.updatePackTotalScore(context, gameMode);
    	DataStore.getInstance(context).getRecords(gameMode, true);
    	instance.closeConnections();
    }
    
    /**
     * Only flags an existing row; if no row has that pack and index, nothing changes.
     */
    public static void unlockLevel(Context context, int levelPack, int levelIdx){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(false);
    		instance.getDatabase().execSQL("UPDATE bblvls SET Unlocked = 1 WHERE LevelPack = "+levelPack+" AND LevelIdx = "+levelIdx);
    	instance.closeConnections();
    }
    
    public static void unlockPack(Context context, int levelPack){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(false);
    		instance.getDatabase().execSQL("UPDATE bblvlpack SET Unlocked = 1 WHERE LevelPack = "+levelPack);
    	instance.closeConnections();
    }
    
    /**
     * Recomputes the stored pack total from the level rows. Example: levels scoring 120, 0 and 300
     * give totalScore 420.
     */
    public static void updatePackTotalScore(Context context, int packId){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(true);
    	Cursor c=null;
    	c=instance.getDatabase().rawQuery("SELECT SUM(SCORE) AS Compte FROM bblvls WHERE LevelPack = "+packId, null);
    	int rez = 0;
    	if(c.getCount()>=1){
    		c.moveToFirst();
    		rez=c.getInt(0);
    	}
    	c.close();
    	instance.getDatabase().beginTransaction();
    	instance.getDatabase().execSQL("UPDATE bblvlpack SET totalScore = "+rez+" WHERE LevelPack = "+packId);
    	instance.getDatabase().setTransactionSuccessful();
    	instance.getDatabase().endTransaction();
    	instance.closeConnections();
    	AppLog.info("Update totalScore : "+rez+" Pack : "+packId);
    }
    
    /**
     * Close all connections and attempt to free
     * any references.
     */
    private void closeAll(){
        if(helper!=null) {
        	helper.close();
        }
        if(database!=null) {
        	database.close();

        }
        closeConnections();
    }

    /**
     * Opens the database if it's not open.
     *
     * @param wantToWrite the want to write
     */
    private void openIfClosed(boolean wantToWrite){
    	// Opens only when both fields are null.
    	if(database==null&&helper==null){
        	open(wantToWrite);
    	}
    }
    
    /**
     * Mirror of restoreDatabase in the other direction. Any old backup is deleted first, so a
     * failed copy leaves no stale backup behind.
     */
    public static void backupDatabase(Context context){
    	if(instance!=null){
    		instance.closeConnections();
    	}
    	File mDBfile=new File(Environment.getDataDirectory()+"/data/com.renriren.sports/databases/BubbleBlast");
    	File mBckFile=new File(context.getCacheDir().getAbsolutePath()+"/BubbleBlastBck");
    	if(mBckFile.exists()){
    		mBckFile.delete();
    	}
    	boolean eroor = false;
            try {
            	mBckFile.createNewFile();
            } catch (IOException e) {
            	AppLog.debug("OMG BACKUPING DB FAIL !!!");
                e.printStackTrace();
                eroor=true;
            }
            try {
				copyFile(mDBfile, mBckFile);
			} catch (IOException e) {
				AppLog.debug("OMG BACKUPING DB FAIL !!!");
				e.printStackTrace();
				return;
			}
            if(eroor){
            	return;
            }
    	AppLog.debug("DB BACKUP SUCCESSFULLY !");
    }
    
    /**
     * Fills pack rows 1 to 35 only when the highest pack id is below 35. Pack 1 is inserted
     * unlocked. Any other pack is unlocked exactly when the previous pack's row is unlocked, and
     * that row may have been inserted earlier in this same loop. Example: if pack 3 is unlocked
     * and packs 4 and up are missing, pack 4 is inserted unlocked, and so are 5 through 35 in
     * turn.
     */
    public static void ensureLevelPacks(Context context, boolean needopen){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	// With needopen true this probe opens and closes its own read-only connection before the
    	// writable one below is opened.
    	if(getMaxPack(context, needopen)<35){
    		if(needopen){
    			instance.open(false);
    			instance.getDatabase().beginTransaction();
    		}
	    	for (int i = 1; i < 36; i++) {
	    		if(packExists(context, i, !instance.isOpen())){
	    			AppLog.verbose("[SQL] Level Pack Exists : "+i);
	    		}else{
	    			ContentValues cv= new ContentValues();
	        		cv.put("LevelPack", i);
	        		if(i==1){
	        			cv.put("Unlocked", true);
	        		}else{
	        			if(getPackRecord(context, i-1, !instance.isOpen()).unlocked){
	        				cv.put("Unlocked", true);
	        			}else{
	        				cv.put("Unlocked", false);
	        			}
	        		}
	        		cv.put("finished", false);
	        		cv.put("totalScore", 0);
	        		long rowId=instance.getDatabase().insert("bblvlpack", null, cv);
	        		AppLog.verbose("[SQL ADD] SQL NEW Level PACK Row ID : "+rowId);
	    		}
	    	}
	    	// Commits and closes only when this method began the transaction; otherwise the
	    	// caller's connection stays open.
	    	if(needopen){
	    		instance.getDatabase().setTransactionSuccessful();
	    		instance.getDatabase().endTransaction();
	    		instance.closeConnections();
	    	}
    	}
    }
    
    /**
     * A sum of pack totals below the saved best score is taken as lost progress. Example: best
     * 5000 and total 3200 restore the backup and reset the best score to 0.
     */
    public static void checkDatabaseIntegrity(Context context){
    	if(getTotalScore(context)<Settings2.bestScore){
    		AppLog.debug("OMG SOMETHING WENT WRONG, RESTORING DB !!!");
    		restoreDatabase(context);
    		Settings2.bestScore=0;
    		Settings2.saveBestScore(context, 0);
    	}
    }
    
    /**
     * Reads the highest level index of the pack and inserts rows from that index up to 99, with
     * only index 0 unlocked. Example: an empty pack gives MaxLevel 0, so rows 0 to 99 are
     * inserted. The loop starts at maxLevel itself, not at maxLevel plus one.
     */
    public static void ensureLevels(Context context, int gameMode, boolean needopen){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	if(needopen){
    		instance.open(false);
    		instance.getDatabase().beginTransaction();
    	}
		Cursor c=null;
		int maxLevel=0;
		c=instance.getDatabase().rawQuery("SELECT MAX(LevelIdx) AS MaxLevel FROM bblvls WHERE LevelPack = "+gameMode, null);
    	if(c.getCount()>=1){
    		c.moveToFirst();
    		maxLevel=c.getInt(0);
    	}
    	c.close();
    	AppLog.verbose("[SQL MAX LVL] Max of LVL Pack "+gameMode+" : "+maxLevel);
    	// A highest index of 99 or more means the pack is already complete, and nothing is
    	// inserted.
    	if(maxLevel<99){
	    	for (int i = 0+maxLevel; i < 100; i++) {
	    		ContentValues cv= new ContentValues();
	    		cv.put("LevelPack", gameMode);
	    		cv.put("LevelIdx", i);
	    		cv.put("Score", 0);
	    		if(i==0){
	    			cv.put("Unlocked", true);
	    		}else{
	    			cv.put("Unlocked", false);
	    		}
	    		long rowId = instance.getDatabase().insert("bblvls", null, cv);
	    		AppLog.verbose("[SQL ADD] NEW Level for pack ["+gameMode+"/"+i+"] Row ID : "+rowId);
	    	}
    	}
    	if(needopen){
    		instance.getDatabase().setTransactionSuccessful();
    		instance.getDatabase().endTransaction();
    		instance.closeConnections();
    	}
    }
    
    /**
     * Transfers the whole source from position 0 into the destination, which FileOutputStream
     * creates or truncates. A missing source throws FileNotFoundException, which callers catch as
     * IOException.
     */
    private static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
           inChannel.transferTo(0, inChannel.size(), outChannel);
        }  finally {
           if (inChannel != null)
              inChannel.close();
           if (outChannel != null)
              outChannel.close();
        }
     }

    /**
     * Sets the flag on an existing pack row only.
     */
    public static void markPackFinished(Context context, int packId){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	instance.open(false);
    	instance.getDatabase().execSQL("UPDATE bblvlpack SET finished = 1 WHERE LevelPack = "+packId);
    	instance.closeConnections();
    }
    
    /**
     * Returns one PuzzlePack per pack row, ordered by pack id; Unlocked and finished are stored as
     * 1 for true.
     */
    public static PuzzlePackList loadLevelPacks(Context context, boolean ensure, boolean needopen){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
		// When no connection is open, ensureLevelPacks opens, commits and closes its own
		// transaction before the read below.
		if(ensure)ensureLevelPacks(context, !instance.isOpen());
    	PuzzlePackList rez=new PuzzlePackList();
    	rez=new PuzzlePackList();
    	if(needopen){
    		instance.open(false);
    		instance.getDatabase().beginTransaction();
    	}
    	Cursor c=instance.getDatabase().rawQuery("SELECT Levelpack, Unlocked, finished, totalScore FROM bblvlpack ORDER BY LevelPack", null);
    	int items=c.getCount();
    	AppLog.verbose("SQL LEVELPACK COUNT "+items);
    	for (int i = 0; i < items; i++) {
    		// The cursor starts before the first row, so the i-th moveToNext lands on row i.
    		c.moveToNext();
    		PuzzlePack e=new PuzzlePack(context, c.getInt(0), c.getInt(1)==1?true:false, c.getInt(2)==1?true:false, c.getInt(3), false, false);
    		rez.add(e);
    	}
    	c.close();
    	if(needopen){
    		instance.getDatabase().setTransactionSuccessful();
    		instance.getDatabase().endTransaction();
    		instance.closeConnections();
    	}
    	return rez;
    }
    
    /**
     * Checks whether more than the first 20 levels of the first pack are unlocked.
     * @param ctx the context
     * @return true, if is first pack ready
     */
    public static boolean isFirstPackReady(Context ctx){
    	// When no level is unlocked, queryInt yields 0, so the result is false.
    	return getLastUnlockedLevel(ctx, 1)>19;
    }
    
    /**
     * Send the query sql to the database and returns the first int cell of the first row.
     * @param context context .
     * @param sql The query itself.
     * @return The value itself.
     */
    private static int queryInt(Context context, String sql){
    	// Always opens read-only and closes afterwards. It yields 0 when the query returns no
    	// rows.
    	if(instance==null) instance=new LevelDatabase(context);
    	instance.open(true);
    	Cursor c = instance.getDatabase().rawQuery(sql, null);
    	int items = c.getCount();
    	int rez = 0;
    	if(items>0){
    		c.moveToFirst();
    		rez=c.getInt(0);
    	}
    	c.close();
    	instance.closeConnections();
    	return rez;
    }
    
    /**
     * Gets the last dts.
     *
     * @param ctx the ctx
     * @return the last dts
     */
    public static long getLastDts(Context ctx){
    	// Opens writable because a missing info row is inserted here with dts 0; in that case 0 is
    	// returned.
    	if(instance==null) instance=new LevelDatabase(ctx);
    	long rez = 0;
    	instance.open(false);
    	Cursor  c = instance.getDatabase().rawQuery("SELECT infoId, dts FROM bbinfo WHERE infoId = 1", null);
    	int items = c.getCount();
    	if(items>0){
    		c.moveToFirst();
    		rez=c.getLong(1);
    		AppLog.info("LastDts : "+rez);
    	}else{
    		instance.getDatabase().execSQL("INSERT INTO bbinfo (infoId, dts) VALUES (1,0)");
    	}
    	c.close();
		instance.closeConnections();
    	return rez;
    }
    
    /**
     * Gets the last unlocked level.
     *
     * @param ctx the ctx
     * @param levelPack the level pack
     * @return the last unlocked level
     */
    public static int getLastUnlockedLevel(Context ctx, int levelPack){
    	// Also returns 0 when no level is unlocked, the same value as when only level 0 is.
    	return queryInt(ctx, "SELECT LevelIdx FROM bblvls WHERE Unlocked = 1 AND LevelPack = "+levelPack+" ORDER BY LevelIdx DESC LIMIT 1");
    }
    
    /**
     * Gets the last unlocked pack.
     *
     * @param ctx the ctx
     * @return the last unlocked pack
     */
    public static int getLastUnlockedPack(Context ctx){
    	// Returns 0 when no pack row is unlocked.
    	return queryInt(ctx, "SELECT LevelPack FROM bblvlpack WHERE Unlocked = 1 ORDER BY LevelPack DESC LIMIT 1");
    }
    
    /**
     * Builds a pack holding exactly 100 RecordItems. It optionally ensures the pack rows and this
     * pack's level rows, reads indices 0 to 99 in order, then pads.
     */
    public static PuzzlePack loadLevelPack(Context context, int levelPack, boolean ensure, boolean needopen){
    	if(instance==null){
    		instance=new LevelDatabase(context);
    	}
    	PuzzlePack rez=new PuzzlePack(context, levelPack, false, false, 0, true, false);
    	if(ensure) { ensureLevelPacks(context, !instance.isOpen()); ensureLevels(context, levelPack, !instance.isOpen()); }
    	if(needopen){
    		instance.open(false);
    		instance.getDatabase().beginTransaction();
    	}
    	Cursor c=instance.getDatabase().rawQuery("SELECT Levelpack, LevelIdx, Score, Unlocked, Done FROM bblvls WHERE LevelPack = "+levelPack+" AND (LevelIdx >= 0 AND LevelIdx < 100) ORDER BY LevelIdx", null);
    	int items=c.getCount();
    	AppLog.verbose("SQL LEVEL PACK COUNT LVLS "+items+" / LevelPack : "+levelPack);
    	for (int i = 0; i < items; i++) {
    		c.moveToNext();
    		// Arguments follow the cursor columns: pack, index and score, then Done (column 4)
    		// before Unlocked (column 3).
    		RecordItem e=new RecordItem(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(4)==1?true:false, c.getInt(3)==1?true:false, false);
    		rez.items.add(e);
    	}
    	c.close();
    	// Padding increments before use. Example: with 97 rows read, items with indices 98, 99 and
    	// 100 are appended, all locked and not done.
    	if(items<100){
    		while(items<100){
    			items++;
    			AppLog.debug("NOT GOOD LEVEL PACK, ADD LEVEL "+items+" of level pack "+levelPack);
    			RecordItem e=new RecordItem(levelPack, items, 0, false, false, false);
    			rez.items.add(e);
    		}
    	}
    	if(needopen){
    		instance.getDatabase().setTransactionSuccessful();
    		instance.getDatabase().endTransaction();
    		instance.closeConnections();
    	}
    	return rez;
    }
    
    /**
     * Does not create the instance, so one must already exist. A missing row yields a pack with id
     * 0 and every flag false.
     */
    public static PuzzlePack getPackRecord(Context context, int levelPack, boolean needopen){
    	if(needopen)instance.open(true);
    	Cursor c=instance.getDatabase().rawQuery("SELECT Levelpack, Unlocked, finished, totalScore FROM bblvlpack WHERE LevelPack = "+levelPack, null);
    	int items=c.getCount();
    	AppLog.verbose("SQL LEVELPACK "+levelPack+" exists : "+(items>0));
    	PuzzlePack e;
    	if(items>0){
    		c.moveToNext();
    		e=new PuzzlePack(context, c.getInt(0), c.getInt(1)==1?true:false, c.getInt(2)==1?true:false, c.getInt(3), false, false);
    	}else{
    		e=new PuzzlePack(context, 0, false, false, 0, false, false);
    	}
    	c.close();
    	if(needopen)instance.closeConnections();
    	return e;
    }
    
    /**
     * Inclusive of levelIdx. Example: levelIdx 2 sums indices 0, 1 and 2.
     */
    public static int getScoreUpTo(Context context, int levelPack, int levelIdx){
    	return queryInt(context, "SELECT SUM(Score) AS Compte FROM bblvls WHERE LevelPack = "+levelPack+" AND LevelIdx <="+levelIdx);
    }
    
    /**
     * Computes the same sum updatePackTotalScore stores, but returns it without writing.
     */
    public static int getPackScore(Context context, int levelPack){
    	return queryInt(context, "SELECT SUM(Score) AS Compte FROM bblvls WHERE LevelPack = "+levelPack);
    }
    
    /** The number of level packs. */
    public static int getCount(Context context){
    	// The highest pack id, which equals the number of packs only when ids run contiguously
    	// from 1.
    	return getMaxPack(context, true);
    }

    public static int getMaxPack(Context context, boolean needopen){
    	if(instance==null) instance=new LevelDatabase(context);
    	if(needopen)instance.open(true);
    	Cursor c=instance.getDatabase().rawQuery("SELECT MAX(LevelPack) AS Compte FROM bblvlpack", null);		   
    	int rez=0;
    	if(c.getCount()>=1){
    		c.moveToFirst();
    		rez=c.getInt(0);
    	}
    	c.close();
    	if(needopen)instance.closeConnections();
    	return rez;
    }
    
    /**
     * Sums the stored pack totals, which reflect levels only as of the last updatePackTotalScore.
     * It also saves that sum as the best score.
     */
    public static int getTotalScore(Context context){
    	int rez = queryInt(context, "SELECT SUM(totalScore) AS Compte FROM bblvlpack");
    	Settings2.saveBestScore(context, rez);
    	return rez;
    }
    
    public boolean isOpen(){
    	if(database!=null&&helper!=null) return true;
    	else return false;
    }
    
    /**
     * Sometimes we need to be sure
     * that there are no reference alive
     * and that all connections to the 
     * database are closed
     * example : Backup DB
     */
    public void closeConnections(){
        // Nulling both fields makes repeated calls no-ops and lets isOpen report false.
        if(database!=null) {
        	database.close();
        	database = null;
        }
        if(helper!=null){
        	helper.close();
        	helper = null;
        }
       
    }
    
    /**
     * Needs a writable connection and runs outside any transaction, since SQLite refuses VACUUM
     * inside one.
     */
    public void vacuum() {
    	open(false);
    	getDatabase().execSQL("VACUUM");
		closeConnections();
	}
    
    /**
     * Opens the database in read-only or writable mode.
     *
     * @param readOnly true for read-only mode, false for write-mode
     */
    public void open(boolean readOnly)
    {
    	// Every open replaces any previous connection with a new helper. On any exception both
    	// fields end up null, so getDatabase returns null afterwards.
    	closeAll();

        try
        {
            helper = new SchemaHelper(context);

            if(readOnly) {
            	database = helper.getReadableDatabase();
            }else {
            	database = helper.getWritableDatabase();
            }
        }catch(Exception anyException)
        {
            closeAll();
        }
    }
    
    /**
     * Opens a writable connection if none exists; the hook itself does nothing.
     */
    public void prepareSchema(){
    	openIfClosed(false);
        helper.onPrepare(database);
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Releases any connection still held when the instance is garbage collected.
        closeConnections();
        super.finalize();
    }

	/**
	 * Gets the database.
	 *
	 * @return the database
	 */
	public SQLiteDatabase getDatabase() {
		return database;
	}

	/**
	 * Gets the helper.
	 *
	 * @return the helper
	 */
	public SchemaHelper getHelper() {
		return helper;
	}
    
    /**
     * Schema version 1, so onCreate runs only when the database file does not yet exist.
     */
    public class SchemaHelper extends SQLiteOpenHelper{

    	/**
    	 * Instantiates a new schema helper.
    	 *
    	 * @param ctx the ctx
    	 */
    	public SchemaHelper(Context ctx) {
    		super(ctx, "BubbleBlast", null, 1);
    	}
    	
    	/**
    	 * On prepare.
    	 *
    	 * @param db the db
    	 */
    	public void onPrepare(final SQLiteDatabase db){
    		//NOTHING TO IMPLEMENT HERE
    	}

    	/**
    	 * On create.
    	 *
    	 * @param db the db
    	 */
    	@Override
    	public void onCreate(final SQLiteDatabase db){
    		// Packs are keyed by LevelPack and levels by the pair LevelPack and LevelIdx. The info
    		// table has no key, so code relies on the single row with infoId 1.
    		db.execSQL("CREATE  TABLE bblvlpack (LevelPack INTEGER PRIMARY KEY  NOT NULL  UNIQUE , Unlocked BOOL NOT NULL  DEFAULT 0, finished BOOL NOT NULL  DEFAULT 0, totalScore INTEGER NOT NULL  DEFAULT 0);");
    		db.execSQL("CREATE  TABLE bblvls (LevelPack INTEGER NOT NULL , LevelIdx INTEGER NOT NULL , Score INTEGER NOT NULL  DEFAULT 0, Done BOOL NOT NULL  DEFAULT 0, Unlocked BOOL NOT NULL  DEFAULT 0, PRIMARY KEY (LevelPack, LevelIdx));");
  			db.execSQL("CREATE  TABLE bbinfo (infoId INTEGER NOT NULL DEFAULT 0, dts LONG NOT NULL  DEFAULT 0)");
  			db.execSQL("CREATE INDEX idxLevelPack ON bblvlpack (LevelPack ASC)");
  			db.execSQL("CREATE INDEX idxTotalScorePack ON bblvlpack (totalScore)");
  			db.execSQL("CREATE INDEX idxPackInLvl ON bblvls (LevelPack)");
  			db.execSQL("CREATE INDEX idxLvlScore ON bblvls (Score)");
  			// Seeds the timestamp row that setLastDts updates and getLastDts reads.
  			db.execSQL("INSERT INTO bbinfo (infoId, dts) VALUES (1,0)");
    	}

    	/**
    	 * With the version fixed at 1, this is never invoked.
    	 */
    	@Override
    	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion){
    		
    	}
    }

}
