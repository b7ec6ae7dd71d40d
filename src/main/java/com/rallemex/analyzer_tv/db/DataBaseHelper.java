/*
 * Stores users, roles and body-measurement rows in the SQLite tables user, role and info, using
 * one DataBaseOpenHelper that every method shares. Save methods first look up an existing row by
 * key, then update or insert it. Find methods read cursor columns by position into User, Role and
 * BodyInfo objects, so they depend on each table's column order. Some methods close the shared
 * connection when they finish and others leave it open; the helper hands out a connection again on
 * the next getReadableDatabase or getWritableDatabase call. The date-window queries compare
 * measure_timestamp, in seconds, with the current time and group rows by the yyyy-MM-dd text in
 * measure_date.
 */
package com.rallemex.analyzer_tv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.bean.User;
import com.rallemex.analyzer_tv.util.LogUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBaseHelper implements Serializable {
	private static final String TAG = "DatabaseHelper";
	/**
	 * The only state the class holds; every method reaches the database through it.
	 */
	private DataBaseOpenHelper dbOpenHelper = null;

	/**
	 * The field is still null when the constructor body runs, so the check always passes. The
	 * helper gets the application context rather than the Context passed in.
	 */
	public DataBaseHelper(Context context) {
		if (this.dbOpenHelper == null)
			this.dbOpenHelper = new DataBaseOpenHelper(context.getApplicationContext());
	}

	public void closeDatabase() {
		// Opens or reuses the writable connection only to close it; the helper stays usable for
		// later calls.
		dbOpenHelper.getWritableDatabase().close();
	}

	// 释放数据库资源
	public void close() {
		// Closes the connection first and then the helper itself.
		dbOpenHelper.getWritableDatabase().close();
		dbOpenHelper.close();
	}

	/**
	 * 数据库查询功能
	 */
	public boolean find(String rid) {
		SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
		// Returns true as soon as the cursor has one row, so any number of matches above zero
		// gives the same result.
		Cursor cursor = db.rawQuery("SELECT  * FROM" + " info" + " where role_id = ?", new String[] { String.valueOf(rid) });
		boolean result = cursor.moveToNext();
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * 保存用户信息
	 */
	public void saveUserInfo(User user) {
		try {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			String userId = user.id;
			Cursor cursor = db.rawQuery("select * from user where user_id=?", new String[] { String.valueOf(userId) });
			// Only a count of exactly one leads to the update; zero or several matches both fall
			// through to an insert, so two existing rows with this user_id would gain a third.
			if (cursor.getCount() == 1) {
				// 更新用户信息
				dbOpenHelper.getWritableDatabase().execSQL(
						"update user set user_name=?, user_pwd=?, user_phone=?, "
								+ "user_email=? where user_id=?",
						new Object[] { user.name, user.pwd, user.phone, user.email, user.id });
				dbOpenHelper.getWritableDatabase().close();
			} else {
				// 保存用户信息
				dbOpenHelper.getWritableDatabase().execSQL(
						"insert into user (user_id,user_name, user_pwd, user_phone, user_email) "
								+ "values(?,?,?,?,?)",
						new Object[] { user.id, user.name, user.pwd, user.phone, user.email });
				dbOpenHelper.getWritableDatabase().close();

			}
			cursor.close();
			db.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 保存角色信息
	 * */
	public void saveRoleInfo(List<Role> roleList) {
		// One writable connection serves the whole loop and is closed once at the end; an empty
		// list just opens and closes it. There is no transaction, so each row is written on its
		// own.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		for (Role role : roleList) {
			Cursor cursor = db.rawQuery("select * from role where role_id=?",
					new String[] { role.roleid });
			boolean exists = cursor.moveToNext();
			cursor.close();
			if (exists) {
				ContentValues values = new ContentValues();
				values.put("role_name", role.name);
				values.put("role_sex", role.sex);
				values.put("role_height", role.height);
				values.put("role_age", role.age);
				values.put("role_strengthen", role.strengthen);
				values.put("role_pic", role.pic);
				values.put("user_id", role.userId);
				String[] args = { role.roleid };
				// role_id is the key of the update and is never changed; only the insert below
				// writes it.
				db.update("role", values, "role_id=?", args);
				continue;
			}
			ContentValues values = new ContentValues();
			values.put("role_id", role.roleid);
			values.put("role_name", role.name);
			values.put("role_sex", role.sex);
			values.put("role_height", role.height);
			values.put("role_age", role.age);
			values.put("role_strengthen", role.strengthen);
			values.put("role_pic", role.pic);
			values.put("user_id", role.userId);
			db.insert("role", null, values);
		}
		db.close();

	}

	// 保存测量数据
	public void saveMeasureData(BodyInfo data) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Duplicates are detected on measure_timestamp alone, across all roles; an existing row is
		// left as it is, not updated.
		Cursor cursor = db.rawQuery("select * from info where measure_timestamp=?", new String[] { data.ctime });
		boolean exists = cursor.moveToNext();
		cursor.close();
		if (!exists) {
			// measure_timestamp is filled from ctime, while saveMeasureInfo and saveMeasureList
			// fill it from stamp.
			db.execSQL(
					"insert into info (measure_weight, measure_muscle, measure_adiposerate, measure_moisture,"
							+ "measure_visceralfat,measure_bone,measure_thermal,measure_bmi,measure_steel,"
							+ "measure_score,role_id,measure_timestamp,measure_date,year,month,day) "
							+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { data.weight, data.muscle, data.adiposerate, data.moisture,data.visceralfat,
										data.bone,data.thermal,data.bmi,data.steel,data.score,
										data.roleId,data.ctime,data.timestamp,data.year,data.month,data.day});
		}
		db.close();
	}

	// 保存测量信息
	public void saveMeasureInfo(BodyInfo info) {
		Cursor cursor = null;
		try {
			// A known id selects by measure_id; without one, the row is matched by role_id and
			// measure_date.
			if(info.id!=null){
				cursor = dbOpenHelper.getReadableDatabase().rawQuery(
						"select * from info where measure_id=?", new String[] { info.id });
				if (cursor.getCount() == 1) {
					// 更新测量信息
					dbOpenHelper.getWritableDatabase().execSQL(
							"update info set measure_weight=?, measure_muscle=?, measure_adiposerate=?, measure_moisture=?,"
									+ "measure_visceralfat=?,measure_bone=?,measure_thermal=?,measure_bmi=?,measure_steel=?,measure_score=?,"
									+ "role_id=?,measure_timestamp=?,measure_date=?,year=?,month=?,day=? " + "where measure_id=?",
							new Object[] { info.weight, info.muscle, info.adiposerate, info.moisture,
									info.visceralfat,info.bone,info.thermal,info.bmi,info.steel,info.score,info.roleId,info.stamp,info.timestamp,info.year,info.month,info.day,info.id });
				} else {
					// 保存测量信息
					dbOpenHelper.getWritableDatabase().execSQL(
							"insert into info (measure_weight, measure_muscle, measure_adiposerate, measure_moisture,"
									+ "measure_visceralfat,measure_bone,measure_thermal,measure_bmi,measure_steel,"
									+ "measure_score,role_id,measure_timestamp,measure_date,year,month,day) "
									+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { info.weight, info.muscle, info.adiposerate, info.moisture,info.visceralfat,
												info.bone,info.thermal,info.bmi,info.steel,info.score,
												info.roleId,info.stamp,info.timestamp,info.year,info.month,info.day});
				}
				if (cursor != null)
					cursor.close();
			}else{
				// measure_date is bound from info.timestamp, the yyyy-MM-dd text the date queries
				// match on.
				cursor = dbOpenHelper.getReadableDatabase().rawQuery(
						"select * from info where role_id=? and measure_date=?", new String[] { info.roleId,info.timestamp });
				if (cursor.getCount() == 1) {
					if(cursor.moveToNext()){
						// Writes the found row's id into the caller's object, and the update below
						// relies on it; if moveToNext failed, info.id stays null and the update
						// matches no row.
						info.id=cursor.getInt(0)+"";
					}
					// 更新测量信息
					dbOpenHelper.getWritableDatabase().execSQL(
							"update info set measure_weight=?, measure_muscle=?, measure_adiposerate=?, measure_moisture=?,"
									+ "measure_visceralfat=?,measure_bone=?,measure_thermal=?,measure_bmi=?,measure_steel=?,measure_score=?,"
									+ "role_id=?,measure_timestamp=?,measure_date=?,year=?,month=?,day=? " + "where measure_id=?",
							new Object[] { info.weight, info.muscle, info.adiposerate, info.moisture,
									info.visceralfat,info.bone,info.thermal,info.bmi,info.steel,info.score,info.roleId,info.stamp,info.timestamp,info.year,info.month,info.day,info.id });
					if (cursor != null)
						cursor.close();
				} else {
					// 保存测量信息
					dbOpenHelper.getWritableDatabase().execSQL(
							"insert into info (measure_weight, measure_muscle, measure_adiposerate, measure_moisture,"
									+ "measure_visceralfat,measure_bone,measure_thermal,measure_bmi,measure_steel,"
									+ "measure_score,role_id,measure_timestamp,measure_date,year,month,day) "
									+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] { info.weight, info.muscle, info.adiposerate, info.moisture,info.visceralfat,
												info.bone,info.thermal,info.bmi,info.steel,info.score,
												info.roleId,info.stamp,info.timestamp,info.year,info.month,info.day });
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Closes the cursor on every path, including after an SQLException. The method never
			// closes the database connection.
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * 查询功能
	 * @param rid
	 * @return
	 */
	public ArrayList<BodyInfo> findAllInfo(String rid) {
		ArrayList<BodyInfo> bodyList=null;
		try {
			// The list is created before any query, so the caller gets an empty list, not null,
			// when nothing matches or the read fails.
			bodyList = new ArrayList<BodyInfo>();
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT  * FROM" + " info" + " where role_id=?", new String[] { String.valueOf(rid) });
			LogUtil.e(TAG, "cursor="+cursor.getCount());
			while (cursor.moveToNext()) {
				BodyInfo bodyInfo=new BodyInfo();
				// Columns are taken in table order: measure_id, the ten measurements, role_id,
				// measure_timestamp, measure_date, year, month and day.
				bodyInfo.id = cursor.getInt(0) + "";
				bodyInfo.weight =cursor.getString(1);
				bodyInfo.muscle =cursor.getString(2);
				bodyInfo.adiposerate = cursor.getString(3);
				bodyInfo.moisture = cursor.getString(4);
				bodyInfo.visceralfat =cursor.getString(5);
				bodyInfo.bone = cursor.getString(6);
				bodyInfo.thermal = cursor.getString(7);
				bodyInfo.bmi = cursor.getString(8);
				bodyInfo.steel = cursor.getString(9);
				bodyInfo.score = cursor.getString(10);
				bodyInfo.roleId = cursor.getString(11);
				bodyInfo.stamp = cursor.getString(12);
				// Column 12 goes into both stamp and ctime. saveAllList and saveMeasureData read
				// ctime when they write measure_timestamp, so a row read here keeps the same
				// timestamp when saved again.
				bodyInfo.ctime = cursor.getString(12);
				bodyInfo.timestamp = cursor.getString(13);
				bodyInfo.year = cursor.getString(14);
				bodyInfo.month = cursor.getString(15);
				bodyInfo.day = cursor.getString(16);
				bodyList.add(bodyInfo);
			}
			cursor.close();
			db.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		LogUtil.e(TAG, "bodyList.size()="+bodyList.size());
		return bodyList;
	}
	
	public void saveAllList(List<BodyInfo> list){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		for (BodyInfo data : list) {
			// Unlike saveMeasureData, the duplicate check here needs both the same
			// measure_timestamp and the same role_id.
			Cursor cursor = db.rawQuery("select * from info where measure_timestamp=? and role_id =?", new String[] { data.ctime, String.valueOf(data.roleId) });
			boolean exists = cursor.moveToNext();
			cursor.close();
			if (!exists) {
				db.execSQL(
						"insert into info (measure_weight, measure_muscle, measure_adiposerate, measure_moisture,"
								+ "measure_visceralfat,measure_bone,measure_thermal,measure_bmi,measure_steel,"
								+ "measure_score,role_id,measure_timestamp,measure_date,year,month,day) "
								+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { data.weight, data.muscle, data.adiposerate, data.moisture,data.visceralfat,
											data.bone,data.thermal,data.bmi,data.steel,data.score,
											data.roleId,data.ctime,data.timestamp,data.year,data.month,data.day});
			}
		}
		db.close();
	}
	
	/**
	 * Inserts every element with no duplicate check, binding stamp rather than ctime into
	 * measure_timestamp.
	 */
	public void saveMeasureList(List<BodyInfo> list) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		for (BodyInfo data : list) {
				db.execSQL(
						"insert into info (measure_weight, measure_muscle, measure_adiposerate, measure_moisture,"
								+ "measure_visceralfat,measure_bone,measure_thermal,measure_bmi,measure_steel,"
								+ "measure_score,role_id,measure_timestamp,measure_date,year,month,day) "
								+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { data.weight, data.muscle, data.adiposerate, data.moisture,data.visceralfat,
											data.bone,data.thermal,data.bmi,data.steel,data.score,
											data.roleId,data.stamp,data.timestamp,data.year,data.month,data.day});
		}
		db.close();
	}
	
	/**
	 * 更新用户信息
	 * @param user
	 */
	public void updateUserInfo(User user) {
		try {
			// If no row has this user_id, nothing changes and no error is raised. The connection
			// is left open.
			dbOpenHelper.getWritableDatabase().execSQL(
					"update user set user_name=?, user_pwd=?, user_phone=?, "
							+ "user_email=? where user_id=?",
					new Object[] { user.name, user.pwd, user.phone, user.email, user.id });

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 更新角色信息
	 * @param role
	 */
	public void updateRoleInfo(Role role) {
		try {
			// Rewrites every role column except role_id, including the owning user_id.
			dbOpenHelper.getWritableDatabase().execSQL(
					"update role set role_name=?, role_sex=?, role_height=?, "
							+ "role_age=?,role_strengthen=?,role_pic=?,user_id=? where role_id=?",
					new Object[] { role.name, role.sex, role.height, role.age,role.strengthen,role.pic,role.userId,role.roleid });

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 更新测量信息
	 * @param info
	 */
	public void updateMeasureInfo(BodyInfo info) {
		// Logs every field before the write, which helps when checking which id the update
		// targets.
		LogUtil.e(TAG, "weight="+info.weight+"muscle="+info.muscle+"adi="+info.adiposerate+"moi="+info.moisture
				+"vis="+info.visceralfat+"bone="+info.bone+"info="+info.thermal+"bmi="+info.bmi
				+"steel="+info.steel+"score="+info.score+"roleid="+info.roleId+"stamp="+info.stamp+"time="+info.timestamp+"year="+info.year+"month="+info.month+"day"+info.day+"id="+info.id);
		try {
			// role_id comes first here, unlike the SET order in saveMeasureInfo, but the values
			// are bound in the same order. A null info.id matches no row.
			dbOpenHelper.getWritableDatabase().execSQL("update info set role_id=?, "
							+ "measure_weight=?, measure_muscle=?, measure_adiposerate=?, measure_moisture=?,measure_visceralfat=?,"
							+ "measure_bone=?,measure_thermal=?,measure_bmi=?,measure_steel=?,measure_score=?,measure_timestamp=?,"
							+ "measure_date=?,year=?,month=?,day=? " + "where measure_id=?",
					new Object[] { info.roleId,info.weight, info.muscle, info.adiposerate, info.moisture,
							info.visceralfat,info.bone,info.thermal,info.bmi,info.steel,info.score,
							info.stamp,info.timestamp,info.year,info.month,info.day,info.id });

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 查询用户信息
	 */
	public List<User> findUserInfo() {
		Cursor cursor=null;
		List<User > userList = null;
		try {
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
			 // userList is only assigned after the query succeeds, so a failure to open or query
			 // returns null, while an empty table returns an empty list.
			 cursor = db.rawQuery("SELECT  * FROM " + "user", null);
			userList = new ArrayList<User>();
			while (cursor.moveToNext()) {
				User user=new User();
				// Column 0 is read as an int and turned into text, so user.id is the decimal form
				// of the stored key.
				user.id = cursor.getInt(0) + "";
				user.name = cursor.getString(1);
				user.pwd = cursor.getString(2);
				user.phone = cursor.getString(3);
				user.email = cursor.getString(4);
				userList.add(user);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userList;
	}
	/**
	 * 查询角色信息
	 * @param uid
	 */
	public List<Role> findRoleInfo(String uid) {
		Cursor cursor=null;
		List<Role > roleList = null;
		try {
			
			// Unlike findUserInfo, the list exists before the query, so failure returns an empty
			// list.
			roleList = new ArrayList<Role>();
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
			cursor = db.rawQuery("SELECT  * FROM " + "role" + " where user_id=?", new String[] { String.valueOf(uid) });
			while (cursor.moveToNext()) {
				Role r= new Role();
				r.roleid = cursor.getInt(0) + "";
				r.name=cursor.getString(1);
				r.sex = cursor.getString(2);
				r.height = cursor.getString(3);
				r.age = cursor.getString(4);
				r.strengthen = cursor.getString(5);
				r.pic = cursor.getString(6);
				// Column 7 is the owning user_id, the same column the WHERE clause filters on.
				r.userId = cursor.getString(7);
				roleList.add(r);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return roleList;
	}
	/**
	 * 查询测量信息
	 * @param rid
	 */
	public ArrayList<BodyInfo> findMeasureInfo(String rid) {
		ArrayList<BodyInfo> bodyList=null;
		try {
			bodyList = new ArrayList<BodyInfo>();
			SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
			// Same column mapping as findAllInfo, except that ctime is not filled.
			Cursor cursor = db.rawQuery("SELECT  * FROM" + " info" + " where role_id = ?", new String[] { String.valueOf(rid) });
			LogUtil.e(TAG, "cursor="+cursor.getCount());
			while (cursor.moveToNext()) {
				BodyInfo bodyInfo=new BodyInfo();
				bodyInfo.id = cursor.getInt(0) + "";
				bodyInfo.weight =cursor.getString(1);
				bodyInfo.muscle =cursor.getString(2);
				bodyInfo.adiposerate = cursor.getString(3);
				bodyInfo.moisture = cursor.getString(4);
				bodyInfo.visceralfat =cursor.getString(5);
				bodyInfo.bone = cursor.getString(6);
				bodyInfo.thermal = cursor.getString(7);
				bodyInfo.bmi = cursor.getString(8);
				bodyInfo.steel = cursor.getString(9);
				bodyInfo.score = cursor.getString(10);
				bodyInfo.roleId = cursor.getString(11);
				bodyInfo.stamp = cursor.getString(12);
				bodyInfo.timestamp = cursor.getString(13);
				bodyInfo.year = cursor.getString(14);
				bodyInfo.month = cursor.getString(15);
				bodyInfo.day = cursor.getString(16);
				bodyList.add(bodyInfo);
			}
			cursor.close();
			db.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		LogUtil.e(TAG, "bodyList.size()="+bodyList.size());
		return bodyList;
	}
	
	/**
	 * 删除数据
	 * @param tableName
	 * @param id
	 */
	public void deleteItemData(String tableName, Integer id) {
		try {
			// The table name is placed straight into the SQL text; only the id value is bound, and
			// the named table must have a column called id.
			dbOpenHelper.getWritableDatabase().execSQL("delete from " + tableName + " where id=?",
					new Object[] { id });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 删除用户
	 * @param uid
	 */
	public void deleteUser(String uid) {
		try {
			// Issues only this one statement against user.
			dbOpenHelper.getWritableDatabase().execSQL("delete from user where user_id=?",
					new Object[] { uid });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 删除角色信息
	 * @param rid
	 */
	public void deleteRole(String rid) {
		try {
			dbOpenHelper.getWritableDatabase().execSQL("delete from role where role_id=?",
					new Object[] { rid });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 删除测量信息
	 * @param id
	 */
	public void deleteInfo(String id) {
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// This method closes the connection after the delete; deleteUser and deleteRole leave
			// it open.
			db.execSQL("delete from info where measure_id=?", new Object[] { id });
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 查询测量信息(最近day天)
	 * @param day
	 * @param rid
	 */
	public ArrayList<BodyInfo> findInfo(int day, String rid) {
		Cursor cursor=null;
		//当前时间戳
		String currentTime=System.currentTimeMillis()+"";
		// Keeps the first ten digits of the millisecond clock, which are the seconds while that
		// value has thirteen digits.
		currentTime=currentTime.substring(0,10);
		//起始时间戳
		String startTime = (Long.parseLong(currentTime)-day*24*60*60)+"";
		Log.e(TAG, "currentTime="+currentTime+"startTime="+startTime);
		ArrayList<BodyInfo> bodyList=new ArrayList<BodyInfo>();
		try {
				SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
				// The two bounds are numbers computed above and are placed straight into the SQL;
				// BETWEEN includes both ends.
				cursor = db.rawQuery("SELECT  * FROM" + " info" + " where measure_timestamp "+"between "+startTime+" and"+" "+currentTime+ " and role_id = ?", new String[] { String.valueOf(rid) });
				
				// Produces one entry per day, with i counting whole days after startTime. For
				// day=7 the last one is currentTime minus 86400, so today's date is not among
				// them. A day of zero or less leaves the list empty.
				for(int i=0;i<day;i++){
					Log.e(TAG, "startTime="+startTime);
					String beginTime=(Long.parseLong(startTime)+i*24*60*60)+"";
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
			        // Appending "000" turns seconds back into milliseconds. The date is formatted
			        // in the default time zone and compared with the measure_date text in column
			        // 13.
			        String sd = sdf.format(new Date(Long.parseLong(beginTime +"000"))); 
			        Log.e(TAG, "date="+sd);
			        String[] dateParts=sd.split("-");
					BodyInfo bodyInfo=null;
					// The cursor is shared by all days and rewound for each, so rows may come in
					// any date order.
					cursor.moveToPosition(-1);
					while (cursor.moveToNext()) {
						if(sd.equals(cursor.getString(13))){
							bodyInfo=new BodyInfo();
							bodyInfo.id = cursor.getInt(0) + "";
							bodyInfo.weight =cursor.getString(1);
							bodyInfo.muscle =cursor.getString(2);
							bodyInfo.adiposerate = cursor.getString(3);
							bodyInfo.moisture = cursor.getString(4);
							bodyInfo.visceralfat =cursor.getString(5);
							bodyInfo.bone = cursor.getString(6);
							bodyInfo.thermal = cursor.getString(7);
							bodyInfo.bmi = cursor.getString(8);
							bodyInfo.steel = cursor.getString(9);
							bodyInfo.score = cursor.getString(10);
							bodyInfo.roleId = cursor.getString(11);
							bodyInfo.stamp = cursor.getString(12);
							bodyInfo.timestamp = cursor.getString(13);
							bodyInfo.year = cursor.getString(14);
							bodyInfo.month = cursor.getString(15);
							bodyInfo.day = cursor.getString(16);
							bodyList.add(bodyInfo);
							LogUtil.e("106", "bodyList.size()"+bodyList.size());
							// At most one stored row is taken per day, the first with its date.
							break;
						}
					}
					// A day with no stored row still gets an entry: all measurements and ids are
					// "0", and the stamp, date text and date parts come from the day itself, so
					// the chart-like result keeps one slot per day.
					if(bodyInfo==null){
						LogUtil.e("106", "经过DatabaseHelper");
						bodyInfo=new BodyInfo();
						bodyInfo.id ="0";
						bodyInfo.weight ="0";
						bodyInfo.muscle ="0";
						bodyInfo.adiposerate = "0";
						bodyInfo.moisture ="0";
						bodyInfo.visceralfat ="0";
						bodyInfo.bone ="0";
						bodyInfo.thermal ="0";
						bodyInfo.bmi ="0";
						bodyInfo.steel ="0";
						bodyInfo.score ="0";
						bodyInfo.roleId ="0";
						bodyInfo.stamp = beginTime;
						bodyInfo.timestamp = sd;
						bodyInfo.year = dateParts[0];
						bodyInfo.month = dateParts[1];
						bodyInfo.day = dateParts[2];
						bodyList.add(bodyInfo);
					}
				}
			// On an exception the list holds the days built so far.
			cursor.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		return bodyList;
	}
	
	/**
	 * Uses the same time window as findInfo but returns only the stored rows, with no zero-filled
	 * days. An empty result therefore means this role has no row in the window, and rows from
	 * today up to now are included.
	 */
	public ArrayList<BodyInfo> findInfoIsEmpty(int day, String rid) {
		Cursor cursor=null;
		//当前时间戳
		String currentTime=System.currentTimeMillis()+"";
		currentTime=currentTime.substring(0,10);
		//起始时间戳
		String startTime = (Long.parseLong(currentTime)-day*24*60*60)+"";
		Log.e(TAG, "currentTime="+currentTime+"startTime="+startTime);
		ArrayList<BodyInfo> bodyList=new ArrayList<BodyInfo>();
		try {
			 
				SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
				cursor = db.rawQuery("SELECT  * FROM" + " info" + " where measure_timestamp "+"between "+startTime+" and"+" "+currentTime+ " and role_id = ?", new String[] { String.valueOf(rid) });
				// Logs how many rows fall in the window before they are mapped.
				LogUtil.e(TAG, "cursor="+cursor.getCount());
				while (cursor.moveToNext()) {
					BodyInfo bodyInfo=new BodyInfo();
					bodyInfo.id = cursor.getInt(0) + "";
					bodyInfo.weight =cursor.getString(1);
					bodyInfo.muscle =cursor.getString(2);  
					bodyInfo.adiposerate = cursor.getString(3);  
					bodyInfo.moisture = cursor.getString(4);
					bodyInfo.visceralfat =cursor.getString(5);
					bodyInfo.bone = cursor.getString(6);
					bodyInfo.thermal = cursor.getString(7);
					bodyInfo.bmi = cursor.getString(8);
					bodyInfo.steel = cursor.getString(9);
					bodyInfo.score = cursor.getString(10);
					bodyInfo.roleId = cursor.getString(11);
					bodyInfo.stamp = cursor.getString(12);
					bodyInfo.timestamp = cursor.getString(13);
					bodyInfo.year = cursor.getString(14);
					bodyInfo.month = cursor.getString(15);
					bodyInfo.day = cursor.getString(16);
					bodyList.add(bodyInfo);
				}
			
			// The list is created before the try block, so it is returned even when the query
			// throws.
			cursor.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		LogUtil.e("105", "bodyList.size()"+bodyList.size());
		return bodyList;
	}
}
