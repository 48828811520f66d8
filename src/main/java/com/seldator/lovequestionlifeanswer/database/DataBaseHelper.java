package com.seldator.lovequestionlifeanswer.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped in the assets. It is copied to the app's database path and
 * then read in place; the copied version is tracked in the default shared preferences under
 * "DB_VERSION".
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    // Name of the database file, both in the assets and on the device.
    private static String DB_NAME = "unfpa.db";
    private SQLiteDatabase myDataBase; 
	private final Context myContext;

	// The database table/field names/details
	public static final String  
		KEY_ID="id",
		// Table
		DB_TABLE_NODES = "nodes",
		DB_TABLE_QUIZ = "quiz",
		DB_TABLE_MENULINKS = "menulinks"
		;

    // Field Names 
	public static final String
    FIELD_NODEID = "nid",
	FIELD_TITLE = "title",
	FIELD_BODY  = "body",
	FIELD_TYPE = "type",
	FIELD_POST_DATE = "post_date",
	FIELD_UPDATED_DATE = "updated_date",
	FIELD_REFRESHED_DATE = "refreshed_date",
	FIELD_IMAGE_PATH="field_mobile_image",

	// Field names for quiz data
	FIELD_QUIZPOST_DATE = "post_date",
	FIELD_QUIZUPDATED_DATE = "updated_date",
	FIELD_QUIZ_NODE_NID = "quiz_node_nid",
	FIELD_QUIZ_TITLE = "quiz_title",
	FIELD_QUESTION_NODE_ID = "question_node_id",
	FIELD_QUESTION_TITLE = "question_title",
	FIELD_ANSWERID ="answer_id",
	FIELD_ANSWER="answer",
	FIELD_IS_CORRECT = "is_correct",
	FIELD_IS_CHOICE_MULTI ="is_choice_multi",
	FIELD_PASS_RATE = "pass_rate",
	FIELD_QUESTION_VID = "question_vid",
	FIELD_FINAL_RESULT="qzfinal_result",

	//Field names for MENULINKS TABLE
	FIELD_MENU="menu",
	FIELD_MENU_PATH="menu_path",
	FIELD_MENU_ID="menu_id",
	FIELD_PARENT_MENU_ID="parent_menu_id"
	
     ;

	/** Database version. */
	// IMPORTANT: any change on the database version or schema must be increased accordingly
	private static final int DATABASE_VERSION = 8; 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
	public DataBaseHelper(Context context) 
	{
    	// DATABASE_VERSION stamps the file SQLiteOpenHelper opens, and onUpgrade does nothing.
    	// checkDataBase and copyDataBase compare and store the same value, so raising it makes
    	// the next start copy the asset again.
    	super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }	

 	/**
     * Creates an empty database on the system and rewrites it with the current data base.
     * It will throw an Error if the database cannot be created.
     * */
    public void createDataBase() throws IOException
    {
    	// On a fresh install there is no file, so the open fails and this is false. After an app
    	// update that ships a new asset, the stored version differs, so this is also false.
    	boolean dbExist = checkDataBase();
    	if(dbExist)
    	{
    		//do nothing - database already exist
    	}
    	else
    	{
    		
    		//If the database does not exist, copy it from the assets.
			this.getReadableDatabase();
			this.close();
    		// getReadableDatabase above creates the databases folder and an empty file through the
    		// helper, so the FileOutputStream in copyDataBase has a place to write. Its connection is
    		// closed before the copy overwrites that file.
    		try 
    		{
    			copyDataBase();
    		} 
    		catch (IOException e) 
    		{
        		// The IOException becomes an Error, so a failed copy is not caught by ordinary
        		// Exception handlers upstream.
        		throw new Error("Error copying database");
        	}
    	}
    }
 
    /**
     * Checks if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase()
    {
        SQLiteDatabase checkDB = null;
 
    	try
    	{
    	    File db_file = myContext.getDatabasePath(DB_NAME);

    		// NO_LOCALIZED_COLLATORS lets a file built off-device open without its locale
    		// metadata. No OPEN_READONLY flag is given, so this opens read/write.
    		checkDB = SQLiteDatabase.openDatabase(db_file.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(myContext);
			
			// The default of 0 means nothing has been copied yet. A first run therefore never
			// matches DATABASE_VERSION.
			int DB_EXIST_VERSION = prefs.getInt("DB_VERSION", 0);
				
    		// If the stored version differs from the current db version, the database is re-copied.
			if(DATABASE_VERSION != DB_EXIST_VERSION) {
				checkDB.close();
				checkDB = null;
			}
    	}
    	catch(SQLiteException e)
    	{ 
    		//database does't exist yet.
    	}
    	
    	//if database exists close it, application won't crash
    	if(checkDB != null)
    	{
    		// The handle is only a probe. It is closed so the copy can overwrite the file.
    		checkDB.close();
    	}
    	
    	return checkDB != null ? true : false;
    }
 
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{
 
    	//Open your local db as the input stream
    	InputStream myInput = myContext.getAssets().open(DB_NAME);

    	// The destination is the same path checkDataBase probes, so the two must use the same
    	// DB_NAME.
    	File db_file = myContext.getDatabasePath(DB_NAME);
    	 
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(db_file.getPath());
 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream. It never returns 0 here, since the buffer has room.
    	while ((length = myInput.read(buffer))>0)
    	{
    		myOutput.write(buffer, 0, length);
    	}
 
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();

		// The version is stored only after every byte is written and both streams are closed. A
		// copy that throws leaves the old value, and the next start copies again. commit writes
		// synchronously.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(myContext);
		Editor edit = prefs.edit();
		edit.putInt("DB_VERSION", DATABASE_VERSION).commit();
    }
 
    public void openDataBase() throws SQLException{
 
        //Open the database
        File db_file = myContext.getDatabasePath(DB_NAME);
        // This fills myDataBase, which close() releases. The query methods below use the helper's
        // own connection, not this handle.
        myDataBase = SQLiteDatabase.openDatabase(db_file.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
 
    }
 
    /**
     * Closes both the handle from openDataBase and the helper's cached connection. Either may be
     * open without the other.
     */
    @Override
	public synchronized void close() {
 
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
	}
 
	/**
	 * The schema comes from the asset file, so nothing is created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
 
	}
 
	/**
	 *  The database is shipped in the assets and re-copied on version change, so nothing is done here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	/**
	 * The result of insert (-1 on failure) is not looked at; true is returned in every case. The
	 * image bytes are stored in the field_mobile_image column.
	 */
	public boolean insertNodeData(String tbname,String title,String body,String postdate,String updatedate,int nid,String refreshed_date,byte[] img) {
		SQLiteDatabase db=this.getWritableDatabase();
		
		ContentValues contentValues=new ContentValues();
		contentValues.put(DataBaseHelper.FIELD_TITLE, title);
		contentValues.put(DataBaseHelper.FIELD_BODY, body);
		contentValues.put(DataBaseHelper.FIELD_POST_DATE, postdate);
		contentValues.put(DataBaseHelper.FIELD_UPDATED_DATE, updatedate);
		contentValues.put(DataBaseHelper.FIELD_NODEID, nid);	
		contentValues.put(DataBaseHelper.FIELD_REFRESHED_DATE, refreshed_date);
		contentValues.put(DataBaseHelper.FIELD_IMAGE_PATH, img);
		
		db.insert(tbname, null, contentValues);
		
		return true;
	}

	public boolean updateNodeData(String tbl,String title,String body,String updatedate,int nid,String refreshDate, byte[] image) {

		//TODO :check if success or failure

		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues contentValues=new ContentValues();
			
		contentValues.put(DataBaseHelper.FIELD_TITLE, title);
		contentValues.put(DataBaseHelper.FIELD_BODY, body);
		contentValues.put(DataBaseHelper.FIELD_UPDATED_DATE, updatedate);
		contentValues.put(DataBaseHelper.FIELD_REFRESHED_DATE, refreshDate);
		contentValues.put(DataBaseHelper.FIELD_IMAGE_PATH, image);
		
		 // Only a row whose stored updated_date is older than the incoming one is changed. The
		 // comparison is on text, so dates must share a fixed-width, most-significant-first form
		 // for "older" to sort correctly. post_date and nid are left as they were.
		 db.update(tbl, contentValues,FIELD_UPDATED_DATE+" < ? " +
		 		"and "+DataBaseHelper.FIELD_NODEID+" = "+nid,new String[]{String.valueOf(updatedate)});

		return true;
	}

	/**
	 * The score goes into is_correct.
	 */
	public boolean insertQuizData(int quiz_nid,
							   String quiz_title,
							   int question_nid,
							   String question_title,
							   int answer_id,
							   String answer,
							   int score,
							   int multiORsinglechoice,
							   int pass_rate,
							   String postdate,
							   String updatedate,
							   String refresheddate,
							   int question_vid ) {
		
		//TODO : check if success or failure
		SQLiteDatabase db=this.getWritableDatabase();
	 
		ContentValues contentValues=new ContentValues();

		contentValues.put(DataBaseHelper.FIELD_QUIZ_NODE_NID, quiz_nid);
		contentValues.put(DataBaseHelper.FIELD_QUIZ_TITLE, quiz_title);
		contentValues.put(DataBaseHelper.FIELD_QUESTION_NODE_ID, question_nid);
		contentValues.put(DataBaseHelper.FIELD_QUESTION_TITLE, question_title);
		contentValues.put(DataBaseHelper.FIELD_ANSWERID, answer_id);
		contentValues.put(DataBaseHelper.FIELD_ANSWER, answer);
		contentValues.put(DataBaseHelper.FIELD_IS_CORRECT, score);
		contentValues.put(DataBaseHelper.FIELD_IS_CHOICE_MULTI, multiORsinglechoice);
		contentValues.put(DataBaseHelper.FIELD_PASS_RATE, pass_rate);
		contentValues.put(DataBaseHelper.FIELD_POST_DATE, postdate);
		contentValues.put(DataBaseHelper.FIELD_UPDATED_DATE, updatedate);
		contentValues.put(DataBaseHelper.FIELD_REFRESHED_DATE, refresheddate);
		contentValues.put(DataBaseHelper.FIELD_QUESTION_VID, question_vid);
		
		db.insert(DataBaseHelper.DB_TABLE_QUIZ, null, contentValues);
		
		return true;
	}

	public boolean updateQuizData(String tbl,int question_nid,String question_title,int answerId,
								  String answer,int score,int multiORsinglechoice,
								  int pass_rate, String postdate,String updatedate,String refresheddate, int question_vid ) {	
		
		//TODO : check if success or failure
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues contentValues=new ContentValues();

		contentValues.put(DataBaseHelper.FIELD_QUESTION_NODE_ID, question_nid);
		contentValues.put(DataBaseHelper.FIELD_QUESTION_TITLE, question_title);
		contentValues.put(DataBaseHelper.FIELD_ANSWERID, answerId);
		contentValues.put(DataBaseHelper.FIELD_ANSWER, answer);
		contentValues.put(DataBaseHelper.FIELD_IS_CORRECT, score);
		contentValues.put(DataBaseHelper.FIELD_IS_CHOICE_MULTI, multiORsinglechoice);
		contentValues.put(DataBaseHelper.FIELD_PASS_RATE, pass_rate);
		contentValues.put(DataBaseHelper.FIELD_POST_DATE, postdate);
		contentValues.put(DataBaseHelper.FIELD_UPDATED_DATE, updatedate);
		contentValues.put(DataBaseHelper.FIELD_REFRESHED_DATE, refresheddate);
		contentValues.put(DataBaseHelper.FIELD_QUESTION_VID, question_vid);
		
		// A row is identified by question node id plus answer id. As in updateNodeData, only a
		// newer updated_date text replaces it.
		db.update(tbl, contentValues, FIELD_UPDATED_DATE+" < ? AND " +
				FIELD_QUESTION_NODE_ID+" = '"+question_nid+"' AND "+FIELD_ANSWERID+" = '" +answerId+"' ",
				new String[]{String.valueOf(updatedate)});
		
		return true;
	}

	public Cursor getAllItemDetail(String name, int nid) {
		SQLiteDatabase db=this.getReadableDatabase();
		// The cursor is returned already on its first row. null means no row matched nid.
		Cursor cur = db.rawQuery("SELECT * FROM " + name  + " WHERE "  + FIELD_NODEID + "="+nid,null);
		cur.moveToFirst();		
		db.close();
		if(cur.getCount()<=0) {
			cur.close();
			return null;
		}
		else
			return cur;
	}

	public Cursor getAllMenuData(String name, int id) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM " + name  + " WHERE " + FIELD_PARENT_MENU_ID + " = " + id,null);
		cur.moveToFirst();		
		db.close();
		if(cur.getCount()<=0)
			return null;
		else
		return cur;
	}
	
	public Cursor getMenuData(String name, int id) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM " + name  + " WHERE "
				+ FIELD_MENU_ID + " = " + id,null);
		cur.moveToFirst();		
		db.close();
		if(cur.getCount()<=0)
			return null;
		else
		return cur;
	}
	
	//search based on the searchname inside menu/field based on the col_name
	public Cursor getDataOnSearch(String name, String searchtext,String col_name) {
		SQLiteDatabase db=this.getReadableDatabase();
		// The text is wrapped in % so it matches anywhere. Any % or _ the user types still acts as
		// a wildcard. NOCASE folds ASCII letters only.
		String pattern = "%" + searchtext + "%";
		Cursor cur = db.rawQuery("SELECT * FROM " + name  + " WHERE "
				+ col_name + " LIKE ? COLLATE NOCASE" + " OR " + 
				FIELD_BODY + " LIKE ? COLLATE NOCASE ",new String[]{pattern, pattern});
		cur.moveToFirst();		
		if(cur.getCount()<=0)
			return null;
		else
		return cur;
	}
	
	// search the children of the menu whose title matches the search text
	
	public Cursor getDataOnSearch(String name, String searchtext) {
		SQLiteDatabase db=this.getReadableDatabase();
				// The subquery is compared with =. When several menus match, only the first row it
				// yields is used; when none match, it is NULL and no rows come back.
				Cursor cur = db.rawQuery("SELECT * FROM " + name 
				  + " WHERE " + FIELD_PARENT_MENU_ID
				  + " = ( SELECT "+ FIELD_MENU_ID + " FROM "
				  +name+ " WHERE "+FIELD_MENU+" LIKE ? COLLATE NOCASE ) ",
				  new String[]{"%" + searchtext + "%"});
				cur.moveToFirst();		
				
		if(cur.getCount()<=0)
			return null;
		else
		return cur;

	}
	
	public int getMenuID(String name,String menutitle) {
		int m_id=-1;
		SQLiteDatabase db=this.getReadableDatabase();
		// Only top-level menus (parent_menu_id '0') are searched. When several match, the loop
		// keeps the last one. The result is -1 when none match.
		Cursor cur = db.rawQuery("SELECT " + FIELD_MENU_ID + " FROM " 
				+ name  + " WHERE " + FIELD_MENU + " LIKE ? AND " 
				+FIELD_PARENT_MENU_ID + " = '0'", new String[]{"%" + menutitle + "%"});
		if(cur.getCount()>0) {
			while(cur.moveToNext()) {
				m_id=cur.getInt(cur.getColumnIndex(FIELD_MENU_ID));
			}
		}
		cur.close();
		return m_id;
	}
	
	public int getParentMenuIDWithMenuPath(String menu_path) {
		// The result is 0 both when no row has this path and when the matching row is top-level.
		int p_id=0;
		SQLiteDatabase db1=this.getReadableDatabase();
		Cursor cursor=db1.rawQuery("SELECT "+DataBaseHelper.FIELD_PARENT_MENU_ID+" FROM "+ 
								   DataBaseHelper.DB_TABLE_MENULINKS +
								   " WHERE "+DataBaseHelper.FIELD_MENU_PATH+" = ? ",new String[]{String.valueOf(menu_path)});
		if(cursor.getCount()>0) {
			while(cursor.moveToNext()) {
				p_id=cursor.getInt(cursor.getColumnIndex(DataBaseHelper.FIELD_PARENT_MENU_ID));
			}
		}
		cursor.close();
		return p_id;
	}
	
	public int getParentMenuID(int menu_id) {
		// The result is -1 when no menu has this id, unlike the 0 default in
		// getParentMenuIDWithMenuPath.
		int p_id=-1;
		SQLiteDatabase db1=this.getReadableDatabase();
		Cursor cursor=db1.rawQuery("SELECT "+DataBaseHelper.FIELD_PARENT_MENU_ID+" FROM "+
						DataBaseHelper.DB_TABLE_MENULINKS+" WHERE "+DataBaseHelper.FIELD_MENU_ID
						+" = "+menu_id,null);
		if(cursor.getCount()>0) {
			while(cursor.moveToNext()) {
				p_id=cursor.getInt(cursor.getColumnIndex(DataBaseHelper.FIELD_PARENT_MENU_ID));
			}
		}
		cursor.close();
		return p_id;
	}
	
	public int getMenuIdWithParent_MenuId(int parentMenuId) {
		// Returns the menu_id of the last child read, or 0 when the parent has no children.
		int m_id=0;
		SQLiteDatabase db1=this.getReadableDatabase();
		Cursor cur =db1.rawQuery("SELECT "+DataBaseHelper.FIELD_MENU_ID+" FROM "+
						DataBaseHelper.DB_TABLE_MENULINKS + " WHERE "+DataBaseHelper.FIELD_PARENT_MENU_ID+
						" = "+parentMenuId,null);
		if(cur.getCount()>0) {
			while(cur.moveToNext()) {
				m_id=cur.getInt(cur.getColumnIndex(DataBaseHelper.FIELD_MENU_ID));
			}
		}
		cur.close();
		return m_id;
	}
	
	public String getMenuPath(int menu_id) {
		String m_path=null;
		SQLiteDatabase db1=this.getReadableDatabase();
		Cursor cursor=db1.rawQuery("SELECT "+DataBaseHelper.FIELD_MENU_PATH+" FROM "+
						    DataBaseHelper.DB_TABLE_MENULINKS+" WHERE "+DataBaseHelper.FIELD_MENU_ID+" = "+menu_id,null);
		if(cursor.getCount()>0) {
			// This "" is overwritten in the loop. The result is null only when no row matches;
			// otherwise it is the last row's path.
			m_path="";
			while(cursor.moveToNext()) {
				m_path=cursor.getString(cursor.getColumnIndex(DataBaseHelper.FIELD_MENU_PATH));
			}
		}
		cursor.close();
		return m_path;
	}
	
	public String getMenuTitle(int keyid,String tb_field) {
		String menu=null;
		SQLiteDatabase db1=this.getReadableDatabase();
		// tb_field is put into the SQL as a column name, so it must be one of the menulinks field
		// constants.
		Cursor cursor=db1.rawQuery("SELECT "+DataBaseHelper.FIELD_MENU+" FROM "+
				DataBaseHelper.DB_TABLE_MENULINKS+" WHERE "+tb_field+" = "+keyid,null);
		if(cursor.getCount()>0) {
			menu="";
			while(cursor.moveToNext()) {
				menu=cursor.getString(cursor.getColumnIndex(DataBaseHelper.FIELD_MENU));
			}
		}
		cursor.close();
		return menu;
		
	}
	public String getMenuTitle(String menupath, String tb_field) {
		String menu=null;
		SQLiteDatabase db1=this.getReadableDatabase();
		Cursor cursor=db1.rawQuery("SELECT "+DataBaseHelper.FIELD_MENU+" FROM "+
				DataBaseHelper.DB_TABLE_MENULINKS+" WHERE "+DataBaseHelper.FIELD_MENU_PATH+" = ? ",new String[]{String.valueOf(menupath)});
		if(cursor.getCount()>0) {
			menu="";
			while(cursor.moveToNext()) {
				menu=cursor.getString(cursor.getColumnIndex(DataBaseHelper.FIELD_MENU));
			}
		}
		cursor.close();
		return menu;
		
	}
	
	public String getRefreshedDate(String tbname) {	
		String date=null;
		SQLiteDatabase db=this.getReadableDatabase();
	    // The newest date is found by text order. NULLs sort last under DESC, so they are only
	    // returned if every row is NULL. An empty table gives null.
	    Cursor cursor=db.rawQuery("SELECT "+DataBaseHelper.FIELD_REFRESHED_DATE+" FROM "+tbname+" ORDER BY " +
	    							DataBaseHelper.FIELD_REFRESHED_DATE+"  DESC LIMIT 1 ",null);
		if(cursor.getCount()>0) {
			date="";
			while(cursor.moveToNext()) {
				date=cursor.getString(cursor.getColumnIndex(DataBaseHelper.FIELD_REFRESHED_DATE));
			}
		}
		cursor.close();
		return date;
}

	public Cursor getQuizTitle(int keyid,String tb_field) {
		SQLiteDatabase db=getReadableDatabase();						
		// Grouping on question_node_id yields one row per question, so the answer columns come
		// from one arbitrary row of each group.
		Cursor cursor=db.rawQuery("SELECT * FROM quiz WHERE "+tb_field+" = "+keyid+
				" GROUP BY question_node_id",null);
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
	}
	
	public Cursor getAnswerForEachQues(int ques_nid,String tb_field, int quiz_nid, String tb_quizfield) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM quiz WHERE "+tb_field+" = '"+ques_nid+
				"' AND "+tb_quizfield+" = '"+quiz_nid+"' GROUP BY  id,answer,is_correct " ,null);	
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
	}
	
	public Cursor getCorrectAnswer(int question_id) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM quiz WHERE question_node_id = '"+question_id+"' " +
				"AND is_correct = '1' ",null);
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
	}
	
	// returns is_correct of the last answer matching the text for the given question, -1 if none matches
	public int getScoreAndCorrectAnswer(String answer,int question_node_id) {
		// The answer text is matched whole. For example, "Yes" does not match "Yes, always".
		int score=-1;
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT "+DataBaseHelper.FIELD_IS_CORRECT+
				" FROM quiz WHERE answer = ? AND " +
				       "question_node_id = '"+question_node_id+"' ",new String[]{answer});
		if(cursor.getCount()>0) {
			score=0;
			while(cursor.moveToNext()) {
				score=cursor.getInt(cursor.getColumnIndex(DataBaseHelper.FIELD_IS_CORRECT));
			}
		}
		cursor.close();
		
		return score;	
	}

	
	// get score
	public Cursor getCorrectAnswerCount(int correct,int quiz_node_nid, int ques_node_nid) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor;
		
		if (ques_node_nid == -1) {
			// -1 is a "no filter" marker. ques_node_nid is checked first, so when both are -1 the
			// query filters on quiz_node_nid = -1 and counts 0.
			cursor=db.rawQuery("SELECT COUNT(*) FROM quiz WHERE is_correct = '"+correct+"' AND quiz_node_nid = '"+quiz_node_nid+"' ",null);
		}
		else if (quiz_node_nid==-1) {
			cursor=db.rawQuery("SELECT COUNT(*) FROM quiz WHERE is_correct = '"+correct+"' ",null);
		}
		else {
		cursor=db.rawQuery("SELECT COUNT(*) FROM quiz WHERE is_correct = '"+correct+"' AND " +
				"quiz_node_nid = '"+quiz_node_nid+"' AND question_node_id = '"+ques_node_nid+"'",null);
		}
		
		cursor.moveToFirst();
		db.close();
		// COUNT(*) without GROUP BY always yields one row, so the normal result is a cursor
		// holding a single count.
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
	}
	
	public boolean nodeIdExistorNot(int nodeid, String tbname,String tbfield) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cur=db.rawQuery("SELECT * FROM "+tbname+" WHERE  "+tbfield+" = '"+nodeid+"' ",null);
		// true when at least one row matches, with the id compared as quoted text.
		boolean found = cur.moveToFirst();
		cur.close();
		return found;
	}

	public boolean CheckdataExistorNot(String type, String tbname,String tbfield) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cur=db.rawQuery("SELECT * FROM "+tbname+" WHERE  "+tbfield+" = ? ",new String[]{String.valueOf(type)});
		boolean found = cur.moveToFirst();
		cur.close();
		return found;
	}

	// to get count of the rows in the table based on specific field
	
	public Cursor getCount(String type,String tb_name, String tb_field) {
		SQLiteDatabase db=this.getReadableDatabase();
		// Returns a one-row cursor whose column 0 is the count. A count of 0 is still a row.
		Cursor cursor=db.rawQuery("SELECT COUNT(*) FROM "+tb_name+" WHERE " +
				tb_field+" = ? ",new String[]{String.valueOf(type)});
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
		
	}
	
	// to get the row counts of the table grouped by the given field
	public Cursor getTotalQuizCount(String tb_name, String tb_field) {
		SQLiteDatabase db=this.getReadableDatabase();
		// One row per distinct value of tb_field. An empty table yields no groups and so null.
		Cursor cursor=db.rawQuery("SELECT COUNT(*) FROM "+tb_name+" GROUP BY " +
				tb_field+" ",null);
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
		
	}
	
	public Cursor getTotalSubsectionfromStickerTable(String tb_name,int menu_id ) {
		SQLiteDatabase db=this.getReadableDatabase();
		// Counts the direct children of menu_id in the given table.
		Cursor cursor=db.rawQuery("SELECT COUNT(*) FROM "+tb_name+" WHERE " +
				DataBaseHelper.FIELD_PARENT_MENU_ID+" = '"+menu_id+"' ",null);
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
		
	}
	
	public Cursor getAnswer(int quizNID, int questionNID) {
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM "+ DataBaseHelper.DB_TABLE_QUIZ+
								  " WHERE "+FIELD_QUIZ_NODE_NID +" = '"+quizNID+"' " +
								  "AND "+FIELD_QUESTION_NODE_ID+" = '"+questionNID+"' ",null);
		cursor.moveToFirst();
		db.close();
		if(cursor.getCount()<=0)
			return null;
		else
		return cursor;
	}

}
