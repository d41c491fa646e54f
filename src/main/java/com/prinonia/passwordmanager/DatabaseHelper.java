/*
 * Stores password entries in an SQLite table named passwordreminder and labels in a tags table,
 * with each entry linked to a label by keeping that label's id as text in its keyTableId column.
 * The app code uses the one-argument constructor, which fixes the database name and version.
 * Insert methods build ContentValues and return SQLite row ids, while read methods walk a cursor
 * from first to last row and map each row to DataModel or EditDatamodel by column name. onCreate
 * makes all three tables on first open, and every query here depends on that schema.
 */
package com.prinonia.passwordmanager;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int VERSION = 1;
    public static final String C_ID = "_id";
    public static final String TITLE = "title";
    public static final String PASSWORD = "password";
    public static final String ACCOUNT = "account";
    public static final String USERNAME = "username";
    public static final String WEBSITE = "website";
    /**
     * Primary key column in both passwordreminder and tags; deletedata and getId select on it, and
     * the entry inserts pass it as the null-column hack.
     */
    private static final String KEY_ID = "id";
    public static final String COLOR = "color";
    public static final String TYPE = "type";
    public static final String DATABASE_NAME ="passwordtable";
    public static final String TABLE_NAME ="passwordreminder";
    /**
     * Entry schema: id auto-increments, color holds a packed ARGB int, and keyTableId is text, so
     * a label id of 7 is stored and looked up as the string "7".
     */
    private final String createDB="create table if not exists passwordreminder ( id integer primary key autoincrement, title text, password text,account text,username text,website text,color integer,keyTableId text )";
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_TAG_NAME = "tag_name";
    private static final String TABLE_TAG = "tags";
    private static final String TABLE_TODO_TAG = "todo_tags";
    /**
     * Column of passwordreminder that ties an entry to a row of tags through that row's id.
     */
    private static final String TABLE_KEY_ID = "keyTableId";

    public DatabaseHelper(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }

    public DatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    // Table Names

    private static final String TABLE_TODO = "todos";


    public DatabaseHelper(@Nullable Context context) {
        // SQLiteOpenHelper compares VERSION with the installed database's version to decide
        // whether onUpgrade runs.
        super(context,DATABASE_NAME,null,VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created; the label methods query tags and the
        // entry methods query passwordreminder directly, so both tables must exist.
        db.execSQL(createDB);
        db.execSQL(CREATE_TABLE_TAG);
        db.execSQL(CREATE_TABLE_TODO_TAG);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table "+TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TAG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TODO_TAG);
    }

    /**
     * Inserts a new entry row rather than changing an existing one, writing every field except
     * keyTableId, which stays NULL; returns the new row id, or -1 when the insert fails.
     */
    public long updatedetails(String title, String password, String username,
                              String account, String website,
                              int color)
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put("title",title);
        contentValues.put("password",password);
        contentValues.put("username",username);
        contentValues.put("account",account);
        contentValues.put("website",website);
        contentValues.put("color",color);

        return sqLiteDatabase.insert(TABLE_NAME,KEY_ID,contentValues);
    }

    /**
     * Same insert as updatedetails but also writes the label link; EditActivity passes its keyId
     * here, which stays empty until a label is picked.
     */
    public long insertQuery(String title, String password, String username,
                            String account, String website,
                            int color, String getKeyId)
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put("title",title);
        contentValues.put("password",password);
        contentValues.put("username",username);
        contentValues.put("account",account);
        contentValues.put("website",website);
        contentValues.put("color",color);
        contentValues.put(TABLE_KEY_ID,getKeyId);

        return sqLiteDatabase.insert(TABLE_NAME,KEY_ID,contentValues);
    }

    /**
     * Writes only title and password, leaving the other columns NULL, and turns insert's row id
     * into success or failure by comparing it with -1.
     */
    public boolean insertstatusdata(String title,String password){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues= new ContentValues();
        contentValues.put("title",title);
        contentValues.put("password",password);

        return sqLiteDatabase.insert(TABLE_NAME,null,contentValues) != -1;
    }

    /**
     * Returns an open cursor over every entry row; the caller owns it and must close it.
     */
    public Cursor getdata(){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_NAME,null);
        return cursor;
    }

    public void deletedata(int id){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Deletes by the id primary key, passed as a string bind argument; an id with no row
        // deletes nothing and raises no error.
        sqLiteDatabase.delete(TABLE_NAME,KEY_ID+" = ?",new String[]{String.valueOf(id)});
    }

    /**
     * Returns every entry as a DataModel, or an empty list when the table has no rows; moveToFirst
     * guards the do-while so an empty cursor is never read.
     */
    ArrayList<DataModel> getAllEntries(){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ArrayList<DataModel> arrayList ;
        arrayList = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_NAME,null);
        if (cursor.moveToFirst()){
            do{
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String account = cursor.getString(cursor.getColumnIndex("account"));
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                String website = cursor.getString(cursor.getColumnIndex("website"));
                int color = cursor.getInt(cursor.getColumnIndex("color"));
                // DataModel takes account before username, unlike the argument order of the insert
                // methods.
                arrayList.add(new DataModel(title,account,username,password,website,color));
            }while (cursor.moveToNext());

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Same mapping as getAllEntries but limited to rows whose keyTableId text equals tagId, e.g.
     * tagId "3" returns only entries saved with label 3.
     */
    public ArrayList<DataModel> getDataByTagId(String tagId) {
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE "
                + TABLE_KEY_ID + " = ?";

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ArrayList<DataModel> arrayList;
        arrayList = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(tagId)});
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String account = cursor.getString(cursor.getColumnIndex("account"));
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                String website = cursor.getString(cursor.getColumnIndex("website"));
                int color = cursor.getInt(cursor.getColumnIndex("color"));
                arrayList.add(new DataModel(title, account, username, password, website, color));
            } while (cursor.moveToNext());

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Maps each tags row to an EditDatamodel of its name and numeric id, in the order the query
     * returns them; an empty table gives an empty list.
     */
    public ArrayList<EditDatamodel> getAllLabels(){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ArrayList<EditDatamodel> arrayList ;
        arrayList = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM tags",null);
        if (cursor.moveToFirst()){
            do{
                String tagName = cursor.getString(cursor.getColumnIndex(KEY_TAG_NAME));
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));

                arrayList.add(new EditDatamodel(tagName,id));
            }while (cursor.moveToNext());

        }
        cursor.close();
        return arrayList;
    }

    /**
     * Reads every tag and overwrites model on each row, so it returns the last row the query
     * yields, or null when tags is empty; the query does not filter on insertedRowId.
     * EditLableActivity calls it right after insertLabel to get the new label.
     */
    public EditDatamodel getEditModelDataById(long insertedRowId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        EditDatamodel model = null;
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM tags", null);
        if (cursor.moveToFirst()) {
            do {
                String tagName = cursor.getString(cursor.getColumnIndex(KEY_TAG_NAME));
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                model = new EditDatamodel(tagName, id);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return model;
    }
    /**
     * Returns 0 when a tag with exactly this name already exists, -1 when an exception is thrown
     * or insert fails, otherwise the new row id; auto-assigned SQLite row ids start at 1, so 0 is
     * never a fresh insert.
     */
    public long insertLabel(String title) {
        try {
            String selectQuery = "SELECT * FROM " + TABLE_TAG + " WHERE "
                    + KEY_TAG_NAME + " = ?";
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(title)});
            // The cursor is closed on both branches, before returning or before inserting.
            if (cursor.getCount() > 0) {
                cursor.close();
                return 0;
            } else {
                cursor.close();
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_TAG_NAME, title);
                return this.getWritableDatabase().insert(TABLE_TAG, null, contentValues);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public ArrayList<EditDatamodel> getAllMenu() {
        ArrayList<EditDatamodel> menu = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM tags", null);

        if (c.moveToFirst()) {
            do {
                String menu_name =
                        c.getString(c.getColumnIndex(KEY_TAG_NAME));

            } while (c.moveToNext());
        }
        return menu;
    }

    /**
     * Takes no title; it only reports whether passwordreminder has any row at all.
     */
    public boolean checkIfMyTitleExists()
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_NAME,null);
        if(cursor.getCount()>0)
        {
            cursor.close();
            return  true;

        }
        cursor.close();
        return  false;
    }
    /**
     * True when at least one entry has exactly this title, since moveToFirst fails on an empty
     * result.
     */
    public boolean exists(String title){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+TITLE+" = ?",new String[]{title});
        if(!cursor.equals(null)){
            boolean found = cursor.moveToFirst();
            cursor.close();
            return found;
        }
        return false;
    }

    public int getId(String title) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id from " + TABLE_NAME + " where " + TITLE + " = ?", new String[]{String.valueOf(title)});
        // Takes the id of the first matching row, or -1 when no entry has this title; for a
        // repeated title, whichever row SQLite yields first wins.
        int id = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("id")) : -1;
        cursor.close();
        return id;
    }
    //function to return cursor to display all records

    Cursor readAllData() {
        // Returns null only if the readable database is null; otherwise the caller gets an open
        // cursor over all entries and must close it.
        @SuppressLint("Recycle")
        Cursor cursor = null;
        SQLiteDatabase database = this.getReadableDatabase();
        if (database != null) {
            cursor = database.rawQuery("SELECT * FROM "+TABLE_NAME,null);

        }
        return cursor;
    }

    // Tags table create statement
    private static final String CREATE_TABLE_TAG = "CREATE TABLE "
            + TABLE_TAG + "(id INTEGER PRIMARY KEY,"
            + KEY_TAG_NAME + " TEXT" + ")";

    // todo_tag table create statement
    private static final String CREATE_TABLE_TODO_TAG = "CREATE TABLE "
            + TABLE_TODO_TAG + "(id INTEGER PRIMARY KEY,"
            + TITLE +" text" + ", "
            + PASSWORD +" text"+ ","
            + ACCOUNT +" text"+ ","
            + USERNAME +" text"+ ","
            + WEBSITE +" text"+ ","
            + COLOR +" integer"+ ")";
}
