/*
 * Keeps data the app creates at run time in its own SQLite file, apart from the shipped content:
 * final quiz results in QuizIntroTable and sticker rows (type, node id) in StickerTable.
 * SQLiteOpenHelper builds both tables the first time the file is opened, and calls onUpgrade when
 * DATABASE_VERSION rises, which rebuilds the tables and keeps their rows. Callers insert or update
 * rows, then read them back through the existence, count and cursor queries.
 */
package com.seldator.lovequestionlifeanswer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DynamicDatabaseHelper extends SQLiteOpenHelper
{

		public static final String  
		KEY_ID = "id",
		// Table
		DB_TABLE_INTROQUIZ = "QuizIntroTable",
		DB_TABLE_STICKER = "StickerTable"
		;

		public static final String

		FIELD_QUIZ_NODE_NID = "quiz_node_nid",
		FIELD_QUIZUPDATED_DATE = "quiz_updated_date",
		FIELD_NODEID =	"nid",
		FIELD_FINAL_RESULT = "qzfinal_result",
		FIELD_TYPE = "type";

		public static final String DATABASE_NAME = "dynamicdb.db";
		/**
		 * Raising this makes SQLiteOpenHelper run onUpgrade on the next open of an existing file,
		 * which rebuilds both tables.
		 */
		private static final int DATABASE_VERSION = 8;

		public DynamicDatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// An INTEGER primary key lets SQLite assign the id when an insert leaves it out, and
			// getDataFromQuizIntroTable sorts on that id.
			db.execSQL("CREATE TABLE IF NOT EXISTS "+DB_TABLE_INTROQUIZ
					   +"("+KEY_ID+" INTEGER primary key, "
					   + FIELD_QUIZ_NODE_NID+" INTEGER, "
					   + FIELD_FINAL_RESULT +" INTEGER, "
					   + FIELD_QUIZUPDATED_DATE+" DATETIME DEFAULT CURRENT_TIMESTAMP)");

			db.execSQL("CREATE TABLE IF NOT EXISTS "+DB_TABLE_STICKER
					  +"("+KEY_ID+" INTEGER primary key, "
					   + FIELD_TYPE+" TEXT, "
					   + FIELD_NODEID+" INTEGER)");

		}

		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion)
		{
			if(oldVersion < newVersion) {

				// Renaming first means the CREATE TABLE IF NOT EXISTS in onCreate builds fresh
				// tables under the original names instead of skipping them.
				_db.execSQL("ALTER TABLE "+DB_TABLE_INTROQUIZ+" RENAME TO temp_"+DB_TABLE_INTROQUIZ);
				_db.execSQL("ALTER TABLE "+DB_TABLE_STICKER+" RENAME TO temp_"+DB_TABLE_STICKER);

				onCreate(_db);

				// quiz_updated_date is not copied, so every result that is carried over gets the
				// DEFAULT CURRENT_TIMESTAMP of the moment of the upgrade.
				_db.execSQL( "INSERT INTO " + DB_TABLE_INTROQUIZ
						+ " (" +  KEY_ID
						+", " +  FIELD_QUIZ_NODE_NID
						+", " +  FIELD_FINAL_RESULT +")"
						+ "  SELECT "
						+ KEY_ID +", "
						+ FIELD_QUIZ_NODE_NID +", "
						+ FIELD_FINAL_RESULT
						+" FROM temp_"+DB_TABLE_INTROQUIZ);

				_db.execSQL( "INSERT INTO " + DB_TABLE_STICKER
						+ " (" +  KEY_ID
						+", " +  FIELD_TYPE
						+", " +  FIELD_NODEID +")"
						+ "  SELECT "
						+ KEY_ID +", "
						+ FIELD_TYPE +", "
						+ FIELD_NODEID
						+" FROM temp_"+DB_TABLE_STICKER);

				// The temp tables are dropped only after both copies have run, so the old rows
				// stay available until then.
				_db.execSQL( "DROP TABLE IF EXISTS temp_" + DB_TABLE_INTROQUIZ +" ");
				_db.execSQL( "DROP TABLE IF EXISTS temp_" + DB_TABLE_STICKER +" ");

			}
		}

		//InsertDATA to QuizIntroTable

		public boolean InsertDataToQuizIntroTable(int quizId, int finalresult, String updated_date)
		{

			SQLiteDatabase db=this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(FIELD_QUIZ_NODE_NID, quizId);
			cv.put(FIELD_FINAL_RESULT, finalresult);
			// This column is always given a value here, so its DEFAULT CURRENT_TIMESTAMP never
			// applies to these inserts, and a null argument is stored as NULL.
			cv.put(FIELD_QUIZUPDATED_DATE, (updated_date));
			db.insert(DB_TABLE_INTROQUIZ, null, cv);
			db.close();
			return true;
		}

		public Cursor getDataFromQuizIntroTable(int quizId){


				SQLiteDatabase db=this.getReadableDatabase();
				// Ascending id returns a quiz's results in the order they were inserted, so the
				// first attempt comes first.
				Cursor cursor=db.rawQuery("SELECT * FROM "+DB_TABLE_INTROQUIZ+
						" WHERE "+ FIELD_QUIZ_NODE_NID +" = "+quizId+" " +
						"ORDER BY "+ KEY_ID+" ASC ",null);
				cursor.moveToFirst();
				db.close();

				// An empty result closes the cursor and returns null, so callers must check for
				// null before they read.
				if(cursor.getCount()<=0) {
					cursor.close();
					return null;
				}

				else {
					return cursor;
				}
		}
		
		public boolean InsertDataToStickerTable(String type, int nid) 
		{
			
			SQLiteDatabase db=this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(DynamicDatabaseHelper.FIELD_TYPE, type);			
			cv.put(DynamicDatabaseHelper.FIELD_NODEID, nid);
			db.insert(DB_TABLE_STICKER, null, cv);
			
		    return true;
		    
		}
		
		public boolean updateStickerTable(String tbl,String type,int nid)
		{
			SQLiteDatabase db=this.getWritableDatabase();
			ContentValues contentValues=new ContentValues();
				
			contentValues.put(DynamicDatabaseHelper.FIELD_TYPE, type);
			contentValues.put(DynamicDatabaseHelper.FIELD_NODEID, nid);
						
			// The update matches on nid only, so every row with that node id gets the new type,
			// and nid is rewritten with the same value.
			db.update(tbl, contentValues,FIELD_NODEID+" = "+nid,null);


			return true;
		}

		public boolean nodeIdExistorNot(int nodeid, String tbname,String tbfield) 
		{
			SQLiteDatabase db=this.getReadableDatabase();
			Cursor cur=db.rawQuery("SELECT * FROM "+tbname+" WHERE  "+tbfield+" = '"+nodeid+"' ",null);
			// moveToFirst is false on an empty result, so this is true when at least one row
			// matches.
			boolean found = cur.moveToFirst();
			cur.close();
			return found;
		}
		
		public boolean CheckdataExistorNot(String type, String tbname,String tbfield) 
		{
			SQLiteDatabase db=this.getReadableDatabase();
			Cursor cur=db.rawQuery("SELECT * FROM "+tbname+" WHERE  "+tbfield+" = ? ",new String[]{String.valueOf(type)});
			boolean found = cur.moveToFirst();
			cur.close();
			return found;
		}


		public Cursor getCount(String type,String tb_name, String tb_field)
		{
			SQLiteDatabase db=this.getReadableDatabase();
			Cursor cursor=db.rawQuery("SELECT COUNT(*) FROM "+tb_name+" WHERE " +
					tb_field+" = ? ",new String[]{String.valueOf(type)});
			// COUNT(*) without GROUP BY yields exactly one row, holding 0 when nothing matches,
			// and this leaves the cursor on that row so callers can read column 0.
			cursor.moveToFirst();
			db.close();
			if(cursor.getCount()<=0)
				return null;
			else
				return cursor;

		}


}
