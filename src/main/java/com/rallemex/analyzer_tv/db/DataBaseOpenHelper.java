/*
 * Creates and versions the local SQLite database with three tables: users, roles linked by
 * user_id, and measurements linked by role_id with an autoincrement id. Every column other than
 * that id is text of up to 60 characters, so numbers and dates are stored as strings. Any version
 * change drops all three tables and creates them again.
 */
package com.rallemex.analyzer_tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseOpenHelper extends SQLiteOpenHelper {
	private static final String TAG = "DatabaseHelper";
	private static final int DATABASE_VERSION = 1;//定义数据库版本号，当升级时会调用onUpgrade()方法
	public static final String USER_TABLE = "user";
	public static final String ROLE_TABLE = "role";
	public static final String INFO_TABLE = "info";
	public static final String DATABASE_NAME = "database.db";
	
	public DataBaseOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}
	
	@Override
	//当第一次创建数据库时会被调用
	public void onCreate(SQLiteDatabase db) {
		
		
		Log.e(TAG, "onCreate()");
		String sql = "CREATE TABLE IF NOT EXISTS "+USER_TABLE+" (user_id varchar(60) primary key, user_name varchar(60), " +
				"user_pwd varchar(60),user_phone varchar(60),user_email varchar(60))";
		db.execSQL(sql);
		
		
		// Role rows point to a user through user_id, but no foreign key constraint is declared, so
		// the database does not check that the user exists.
		String sql2 = "CREATE TABLE IF NOT EXISTS "+ROLE_TABLE+" (role_id varchar(60) primary key, role_name varchar(60)," +
				"role_sex varchar(60), role_height varchar(60)," +
				"role_age varchar(60),role_strengthen varchar(60)," +
				"role_pic varchar(60),user_id varchar(60)" +
				")";
		db.execSQL(sql2);
		
		String sql3 = "CREATE TABLE IF NOT EXISTS "+INFO_TABLE+" (measure_id integer primary key autoincrement," +
				" measure_weight varchar(60), measure_muscle varchar(60),measure_adiposerate varchar(60),"
				+ "measure_moisture varchar(60),measure_visceralfat varchar(60),measure_bone varchar(60),"
				+ "measure_thermal varchar(60),measure_bmi varchar(60),measure_steel varchar(60),"
				+ "measure_score varchar(60),role_id varchar(60)," +
				"measure_timestamp varchar(60),measure_date varchar(60)," +
				"year varchar(60),month varchar(60)," +
				"day varchar(60))";
		db.execSQL(sql3);
	}

	//当升级数据库时会被调用
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e(TAG, "onUpgrade()");
		// Because every table is dropped before onCreate runs, an upgrade loses all saved users,
		// roles and measurements whatever oldVersion and newVersion are.
		db.execSQL("DROP TABLE IF EXISTS "+USER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS "+ROLE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS "+INFO_TABLE);
		
		
		onCreate(db);
	}


	
}
