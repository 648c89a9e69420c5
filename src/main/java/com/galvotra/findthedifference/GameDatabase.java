package com.galvotra.findthedifference;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Progress store of a find-the-difference game: the most differences found in each level (0..10),
 * one row per level played. Each game keeps its own database file.
 */
public final class GameDatabase extends SQLiteOpenHelper {

	public GameDatabase(Context context, String name) {
		super(context, name + ".db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE scores (level INTEGER PRIMARY KEY, score INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The stored score of a 1-based level as an integer string; "0" for a level never played.
	 */
	public final String getLevelScore(int level) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT score FROM scores WHERE level = ?",
				new String[] { String.valueOf(level) });
		try {
			return cursor.moveToFirst() ? String.valueOf(cursor.getInt(0)) : "0";
		} finally {
			cursor.close();
		}
	}

	public final void setLevelScore(int level, int score) {
		ContentValues values = new ContentValues();
		values.put("level", level);
		values.put("score", score);
		getWritableDatabase().insertWithOnConflict("scores", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

}
