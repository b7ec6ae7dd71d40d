/*
 * Shared constants for the scale app: build switches, local table and column names, string codes
 * for body-composition levels and sex, limits for weight and height, and SQL text that creates and
 * drops the local tables. CREATE_INFOS_TABLE builds its column list from the COL_ names, so
 * renaming one of those constants changes the schema of the AllInfos table. The class holds no
 * state; its members are static finals that other classes read directly.
 */
package com.rallemex.analyzer_tv;

/**
 * 公共量
 */
public class Common {

    /**
     * javac inlines static final primitives and strings into the classes that read them, so after
     * changing one of these switches, every reader must be recompiled.
     */
    public static final boolean CONNECT_VERSION = false;// 是否可连接计算机数据库版本
    public static final boolean PRODUCE_VERSION = false;// 是否售卖版本
    public static final boolean VERSION_MORE_USERS = true;// 是否多用户版本
    public static final int BOOTH_VERSION = 1; // 展台版本

    /**
     * These names are lowercase, but the CREATE and DROP statements below spell dzcInfo and
     * userInfo. SQLite matches table names case-insensitively, so both spellings refer to the same
     * table.
     */
    public static final String TABLE_DZC = "dzcinfo"; // 电子秤表名
    public static final String TABLE_USER = "userinfo"; // 用户表名
    public static final String DATABASE_NAME = "dzc.db"; // 数据库名字
    public static final int DATABASE_VERSION = 2; // 数据库版本
    public static final int MAX_USERS = 8; // 最大用户

    // 必要字段
    public static final String COL_MUSCLE = "muscle"; // 肌肉
    public static final String COL_ADIPOSERATE = "adiposerate"; // 脂肪含量
    public static final String COL_VISCERALFAT = "visceralfat"; // 内脏脂肪
    public static final String COL_MOISTURE = "moisture"; // 水分
    public static final String COL_BONE = "bone"; // 骨量
    public static final String COL_THERMAL = "thermal"; // 热量
    public static final String COL_IMPEDANCE = "impedance";// 阻抗值
    public static final String COL_BMI = "bmi"; // BMI
    public static final String COL_TIME = "time"; // 测量时间
    public static final String COL_WEIGHT = "weight"; // 体重

    public static final String COL_SEX = "sex"; // 性别
    public static final String COL_HEIGHT = "height"; // 身高
    public static final String COL_AGE = "age"; // 年龄

    public static final String COL_ALLEVEL = "allevel"; // 同年龄段水平
    public static final String COL_SCORE = "score"; // 身体得分
    public static final String COL_WORK = "work"; // 工作强度
    public static final String COL_BIRTH = "birthday"; // 生日
    public static final String COL_UPLOADFLAG = "uploadflag"; // 是否上传标志
    /**
     * This is the only column in CREATE_INFOS_TABLE declared varchar(4); the other non-key columns
     * are varchar(30).
     */
    public static final String COL_COUNTNUM = "countNum"; // category距离首次用户的测量次数
    public static final String COL_YEAR = "year";// 年
    public static final String COL_MONTH = "month";// 月
    public static final String COL_DAY = "day";// 日
    public static final String COL_DIVUSERID = "divuserid";// 临时用户id
    public static final String COL_USERID = "userid";// 用户id
    public static final String COL_TIMETAMP = "timetamp";// 时间戳

    /**
     * Name of the table that CREATE_INFOS_TABLE creates, keyed by a varchar _id rather than by an
     * integer row id.
     */
    public static final String All_infos = "AllInfos"; // 插入表名


    /**
     * Muscle, visceral fat, moisture, bone and metabolism levels use "0", "1" and "2" for low,
     * normal and high. The fat group below uses a separate five-step scale that starts at "1".
     */
    public static final String MUSCLE_LOW = "0"; // 低肌肉
    public static final String MUSCLE_NORMAL = "1"; // 标准肌肉
    public static final String MUSCLE_OVER = "2"; // 高肌肉

    public static final String FAT_OVER_SLIM = "1"; // 过度偏瘦
    public static final String FAT_SLIM = "2"; // 偏瘦
    public static final String FAT_RIGHT = "3"; // 标准
    public static final String FAT_NORMAL = "4"; // 偏胖
    public static final String FAT_OVER = "5"; // 肥胖

    public static final String VISFAT_LOW = "0"; // 低内脏脂肪
    public static final String VISFAT_NORMAL = "1"; // 标准内脏脂肪
    public static final String VISFAT_OVER = "2"; // 高内脏脂肪

    public static final String MOI_LOW = "0"; // 低水分
    public static final String MOI_NORMAL = "1"; // 标准水分
    public static final String MOI_OVER = "2"; // 高水分

    public static final String BONE_LOW = "0"; // 低骨量
    public static final String BONE_NORMAL = "1"; // 标准骨量
    public static final String BONE_OVER = "2"; // 高骨量

    public static final String BMR_LOW = "0"; // 低新陈代谢
    public static final String BMR_NORMAL = "1"; // 标准新陈代谢
    public static final String BMR_OVER = "2"; // 高新陈代谢

    /**
     * Sex is kept as a string code so it can go straight into the varchar sex columns of both
     * tables.
     */
    public static final String SEX_MALE = "0"; // 男
    public static final String SEX_FEMALE = "1"; // 女

    public static final String CHOOSE_WEEK = "week"; // 选择周类型
    public static final String CHOOSE_MONTH = "month"; // 选择月类型
    public static final String CHOOSE_YEAR = "year"; // 选择年类型
    public static final String CHOOSE_SEASON = "season";// 选择季度类型

    public static final int CHOOSE_5 = 5;
    public static final int CHOOSE_8 = 8;
    public static final int CHOOSE_12 = 12;

    public static final int LOC_ERROR_01 = -1;
    public static final int RIGHT_00 = 0;

    public static final int DZC_REG = 1;// 电子秤 注册
    public static final int DZC_LOGIN = 2;// 电子秤 登录
    public static final int DZC_WEIGHT = 3;// 电子秤 体重
    public static final int DZC_NODIFY = 4;// 电子秤 重命名

    public static final int GOAL_WEIGHT = 65;// 目标体重
    public static final int GOAL_HEIGHT = 170;

    public static final String STATUS = "STATUS";

    public static final String regUrl = "http://scale-service.example/service/register?code=utf-8&dtype=01";// 注册
    public static final String loginUrl = "http://scale-service.example/service/ehealth_userLogin?dtype=01";//用户登陆


    /**
     * USERNAME and PASSWORD are literal text inside this string, so a caller must replace them
     * before sending the request.
     */
    public static final String LOGIN_URL = "http://scale-service.example/service/ehealth_userLogin?username=USERNAME&pwd=PASSWORD&dtype=01";
    
    /**
     * Names all eight columns of CREATE_USER_TABLE, but pic comes fourth here instead of second,
     * so a cursor projected with this array must be read in this order.
     */
    public static final String[] USER_CONDITION = { COL_USERID, "name", "pwd",
    	"pic", COL_SEX, COL_HEIGHT, COL_WORK, COL_BIRTH };
    /**
     * Holds the four columns of CREATE_DZC_TABLE in their declared order.
     */
    public static final String[] DZC_CONDITION = { "newid", COL_USERID,
	    COL_WEIGHT, "weightDate" };

    /**
     * Bounds for weight and height values. The height picker in EditRoleActivity offers 150 to
     * 189, which lies inside MINHEIGHT to MAXHEIGHT.
     */
    public static final int MINWEIGHT = 5;
    public static final int MAXWEIGHT = 300;
    public static final int MINHEIGHT = 10;
    public static final int MAXHEIGHT = 250;
    
    
    /**
     * Every column except the key has varchar type and therefore TEXT affinity in SQLite, so
     * numbers are stored as text. Comparing or sorting them in SQL without a cast uses text order;
     * for example, weight "9" sorts after "10".
     */
    public static final String CREATE_INFOS_TABLE = "create table "
	    + All_infos + " (_id  varchar(30) PRIMARY KEY ," + COL_USERID
	    + " varchar(30)," + COL_COUNTNUM + " varchar(4), " + COL_MUSCLE
	    + " varchar(30)," + COL_ADIPOSERATE + " varchar(30),"
	    + COL_VISCERALFAT + " varchar(30)," + COL_MOISTURE
	    + " varchar(30)," + COL_BONE + " varchar(30)," + COL_THERMAL
	    + " varchar(30)," + COL_IMPEDANCE + " varchar(30)," + COL_BMI
	    + " varchar(30)," + COL_TIME + " varchar(30)," + COL_WEIGHT
	    + " varchar(30)," + COL_DIVUSERID + " varchar(30)," + COL_SEX + " varchar(30)," + COL_HEIGHT
	    + " varchar(30)," + COL_AGE + " varchar(30)," + COL_ALLEVEL + " varchar(30)," + COL_SCORE + " varchar(30),"
	    + COL_WORK + " varchar(30)," + COL_BIRTH + " varchar(30),"
	    + COL_UPLOADFLAG + " varchar(30));";

    // 用户信息表
    public static final String CREATE_USER_TABLE = "create table userInfo"
	    + " (userid varchar(30) PRIMARY KEY,pic varchar(50),name varchar(30), pwd varchar(30),sex varchar(4),height varchar(30),work varchar(10),birthday varchar(30));";

    /**
     * In SQLite, an INTEGER PRIMARY KEY column aliases the rowid, so an insert that leaves newid
     * out gets the next id assigned automatically.
     */
    public static final String CREATE_DZC_TABLE = "create table dzcInfo"
	    + " (newid INTEGER PRIMARY KEY,userid varchar(30),weight varchar(30),weightDate varchar(30));";


    /**
     * 删除数据表的语句
     */
    public static final String UP_DZC_TABLE = "DROP TABLE IF EXISTS dzcInfo";
    /**
     * IF EXISTS lets these statements run on a database that lacks the table without raising an
     * error.
     */
    public static final String UP_USER_TABLE = "DROP TABLE IF EXISTS userInfo";


}
