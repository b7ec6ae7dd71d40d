/*
 * Runs each of the app's server calls as a background task. A public method puts its arguments
 * into a map of form fields, gives a Runnable to the shared ThreadPool and returns at once. On a
 * worker thread the Runnable posts the map through HttpUtility and turns the reply into a bean
 * with Gson, or reads only the "code" field with org.json. Every method except uploadError then
 * sends the outcome to the caller's Handler as a Message. On success the Message carries the
 * caller's requestCode in what and the parsed object in obj; a network failure gives REQUEST_ERROR
 * with the SageException's error, and a parse failure gives JSON_ERROR with obj left null.
 */
package com.rallemex.analyzer_tv.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.bean.LoginResult;
import com.rallemex.analyzer_tv.bean.RecordResult;
import com.rallemex.analyzer_tv.bean.RegisterInfo;
import com.rallemex.analyzer_tv.bean.Resend;
import com.rallemex.analyzer_tv.bean.Result;
import com.rallemex.analyzer_tv.bean.Verify;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.util.SageException;
import com.rallemex.analyzer_tv.util.ThreadPool;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the singleton it keeps no fields, so calls may overlap freely; nothing here orders
 * replies between calls, so a caller that starts several requests at once must tell the replies
 * apart by the requestCode it passed.
 */
public class DataRequest {

    private static final String       TAG = "DataRequest";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller gets
     * this same object.
     */
    private static       DataRequest dataRequest = new DataRequest();
    /**
     * Value of what when a reply arrived but Gson or org.json could not parse it; obj stays null
     * then. Because it is 1, a caller that also uses 1 as its requestCode could not tell success
     * from a parse failure, so request codes should avoid 1 and -1.
     */
    public static final  int          JSON_ERROR = 1;
    /**
     * Value of what when HttpUtility throws SageException; obj then holds e.getError() instead of
     * a bean.
     */
    public static final  int          REQUEST_ERROR = -1;

    public static DataRequest getInstance() {
        
        return dataRequest;
    }
    /**
     * Posts an error text, tagged with the user's uid, to the log endpoint on a pooled thread and
     * returns immediately.
     */
    public void uploadError(String uid,String error,final  Handler handler,final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("uid",uid);
        map.put("content",error);
        // The Runnable captures map, handler and requestCode, which is why they are declared
        // final; the map is filled on the caller's thread before the task is queued.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/User/log";
                // Message.obtain takes a recycled Message from Android's pool; each task gets its
                // own, so concurrent tasks never share one.
                Message message = Message.obtain();
                String jsonData = "";
                try {
                    jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    LogUtil.e(TAG, "jsonData===" + jsonData);
                    JSONObject object = new JSONObject(jsonData);
                    // Only the "code" field is read; optString returns a default instead of
                    // throwing when the field is missing.
                    String code = object.optString("code");
                    message.what = requestCode;
                    message.obj = code;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // Queued for a worker thread; this thread does not touch the map again after this point.
        ThreadPool.getInstance().addTask(runnable);
    }
    /**
     * Asks the server about a phone number; on success the handler gets requestCode with the
     * reply's "code" string as obj, left for the caller to interpret.
     */
    public void checkPhone(final String phone, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("phone",phone);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/Registration/checkPhone";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    // A reply that is not a JSON object throws JSONException here, which is mapped
                    // to JSON_ERROR below.
                    JSONObject object = new JSONObject(jsonData);
                    String code = object.optString("code");
                    message.what = requestCode;
                    message.obj = code;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                } catch (JSONException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                // Sent after the try so that success and each caught failure all reach the
                // handler; Android delivers it on the handler's own looper thread, so
                // handleMessage may update the UI there.
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }
    /**
     * Registers a phone number with a password; the handler gets a RegisterInfo bean, and when the
     * reply's code is "1" MyApp's uid is set before the message is sent.
     */
    public void register(final String phone, final String pwd, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        Log.e("123456","phone="+phone);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/Registration/register";
                Log.e("123456","url="+url);
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    // Gson maps reply fields onto RegisterInfo by name; text that is not valid
                    // JSON throws JsonSyntaxException, caught below as JSON_ERROR.
                    Gson gson = new Gson();
                    RegisterInfo registerInfo = gson.fromJson(jsonData, RegisterInfo.class);
                    message.what = requestCode;
                    message.obj = registerInfo;
                    // fromJson can return null, so the bean is checked before its code is read; a
                    // null bean is still sent as obj with requestCode.
                    if (registerInfo != null) {
                        String code = registerInfo.code;
                        // Putting the literal first keeps a null code from throwing; any value
                        // other than "1" leaves MyApp's uid unchanged.
                        if ("1".equals(code)) {
                            // Written on the worker thread before sendMessage, so by the time the
                            // handler sees this message it can read the new uid from MyApp.
                            MyApp.getInstance().uid = registerInfo.uid;
                        }
                    }

                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Submits the verification code together with the phone number; the reply is parsed into a
     * Verify bean for the handler.
     */
    public void  register_verify(final String verify, final String phone, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("verify",verify);
        map.put("phone",phone);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Unlike most endpoints here, this one routes by the m and a query parameters
                // instead of a path, while the fields still travel in the posted map.
                String url = "http://www.bodydata.example/api.php?m=Registration&a=regUser";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    Verify result = gson.fromJson(jsonData,Verify.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }
    /**
     * Asks the server to send the verification code again for the given phone; the reply is parsed
     * into a Resend bean.
     */
    public void  resend_verify(final String phone, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("phone",phone);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php?m=Registration&a=reSend";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    Resend result = gson.fromJson(jsonData,Resend.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                    // Besides printing the stack trace, this method also writes the parse error
                    // through LogUtil.
                    LogUtil.e(TAG, "返回json数据异常=="+e.toString());
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }
        /**
         * Creates a role under the account uid with profile values passed as strings; the reply
         * reuses the RegisterInfo bean rather than a role-specific one.
         */
        public void addRole(String name,String sex,String age,String height ,String strengthen,String uid,
                        final Handler handler, final int requestCode) {
        // Values go into the map unchanged; nothing here checks or converts age, height or the
        // other fields.
        final Map<String,String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("strengthen", strengthen);
        map.put("uid", uid);
        LogUtil.e(TAG, "name=" + name + " sex=" + sex
                + " height="+ height + "strengthen="+ strengthen + "uid"+ uid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/Role/roleAdd";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    RegisterInfo registerInfo = gson.fromJson(jsonData, RegisterInfo.class);
                    message.what = requestCode;
                    message.obj = registerInfo;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Logs in with phone and password; the handler gets a LoginResult on success or one of the
     * error codes. Only the phone is logged.
     */
    public void login(final String phone, final String pwd, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("phone",phone);
        map.put("pwd",pwd);
        LogUtil.e(TAG, "phone=" + phone);
        Runnable runnable = new Runnable() {
           @Override
           public void run() {
               String url = "http://www.bodydata.example/api.php/Login/login";
               Message message = Message.obtain();
               try {
                  String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                  Gson gson = new Gson();
                  LoginResult loginInfo = gson.fromJson(jsonData,LoginResult.class);
                  message.what = requestCode;
                  // The receiver must cast obj according to what: a LoginResult for requestCode,
                  // the SageException's error for REQUEST_ERROR, and null for JSON_ERROR.
                  message.obj = loginInfo;
               } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
               } catch (JsonSyntaxException e) {
                  e.printStackTrace();
                  message.what = JSON_ERROR;
               }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Updates an existing role identified by rid, unlike addRole, which sends uid, with the same
     * five profile fields; the reply is parsed into Result.
     */
    public void modifiInfo(String name, String sex, String age, String height,
                           String strengthen, String rid, final Handler handler ,final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("strengthen", strengthen);
        map.put("rid", rid);
        LogUtil.e(TAG, "name=" + name + " sex=" + sex
                + " height="+ height + "strengthen="+ strengthen + "rid"+ rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/Role/roleUpdate";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    Result result = gson.fromJson(jsonData,Result.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Deletes the role with the given rid; rid is the only field sent.
     */
    public void deleteRole(String rid,final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("rid", rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/Role/roleDelete";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    Result result = gson.fromJson(jsonData, Result.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Fetches one role's records for the given timestamp from dataOfDay; the reply is parsed into
     * RecordResult.
     */
    public void getRecordData(String rid, String timestamp, final Handler handler, final int requestCode) {
        final Map<String,String> map  = new HashMap<String, String>();
        map.put("rid", rid);
        map.put("timestamp", timestamp);
        LogUtil.e(TAG, "timestamp:" + timestamp + "rid:" + rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/dataOfDay";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    RecordResult result = gson.fromJson(jsonData, RecordResult.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Same RecordResult reply shape as getRecordData, but keyed by signal and sent to
     * dataOfCircle.
     */
    public void getChartData(String rid, String signal, final Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("rid", rid);
        map.put("signal", signal);
        LogUtil.e(TAG, "signal:" + signal + "rid:" + rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/dataOfCircle";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    RecordResult result = gson.fromJson(jsonData, RecordResult.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Uploads one measurement: fourteen string fields, uid and rid included, are posted under the
     * server's field names.
     */
    public void uploadData(String uid, String rid,String weight,String muscle,String adiposerate,String visceralfat,
                           String moisture,String bone,String thermal,String impedance,String bmi,String timestamp,String score,String steel, final Handler handler, final int requestCode) {
        // Keys must match the server's names exactly, lowercase adiposerate and visceralfat
        // included; a renamed key would reach the server as a different field.
        final Map<String,String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("rid", rid);
        map.put("weight", weight);
        map.put("muscle", muscle);
        map.put("adiposerate", adiposerate);
        map.put("visceralfat", visceralfat);
        map.put("moisture", moisture);
        map.put("bone", bone);
        map.put("thermal", thermal);
        map.put("impedance", impedance);
        map.put("bmi", bmi);
        map.put("timestamp",timestamp);
        map.put("score",score);
        map.put("steel", steel);
        LogUtil.e(TAG, "uid=" + uid + " rid=" + rid
                + " weight=" + weight + " muscle=" + muscle + " adi"+ adiposerate + " vis=" + visceralfat + "moi=" + moisture + " bone=" + bone + "thermal=" + thermal + "bmi="
                + bmi + "timestamp=" + timestamp + "score=" + score + "steel=" + steel);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/actionAdd";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    Result result = gson.fromJson(jsonData, Result.class);
                    // obj is set before what here, which changes nothing since both are set before
                    // the message is sent.
                    message.obj = result;
                    message.what = requestCode;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Parameter order differs: requestCode comes before handler here and in getAllRecordData, the
     * reverse of the other methods. pageSize and pageIndex are sent as strings for paging.
     */
    public void getTvRecordData(String rid, String pageSize, String pageIndex, final int requestCode, final  Handler handler) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("rid", rid);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        LogUtil.e(TAG, "pageSize:" + pageSize + "rid:" + rid + "pageIndex:" + pageIndex);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/tvdataOfDay";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, url, map);
                    Gson gson = new Gson();
                    RecordResult result = gson.fromJson(jsonData, RecordResult.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };
        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Fetches every record of a role from tvDataAll with no paging parameters, so the reply grows
     * with the role's history.
     */
    public void getAllRecordData(String rid, final int requestCode, final Handler handler) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("rid",rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/tvDataAll";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post,url,map);
                    Gson gson = new Gson();
                    RecordResult result = gson.fromJson(jsonData, RecordResult.class);
                    message.what = requestCode;
                    message.obj = result;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                }  catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }

    /**
     * Fetches a role's records between startTime and endTime; both strings are passed through
     * unchecked, so their format is the caller's responsibility.
     */
    public void getTimeData(String rid, String startTime, String endTime,final  Handler handler, final int requestCode) {
        final Map<String,String> map = new HashMap<String, String>();
        map.put("rid",rid);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        LogUtil.e(TAG, "startTime====" + startTime + " endTime====" + endTime + "rid==" + rid);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "http://www.bodydata.example/api.php/MeasureManager/dataForTime";
                Message message = Message.obtain();
                try {
                    String jsonData = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post,url,map);
                    // The raw reply is logged before parsing, so a JSON_ERROR from this call can
                    // be traced back to the text received.
                    LogUtil.e(TAG, "jsonData==========" + jsonData);
                    Gson gson = new Gson();
                    RecordResult reResult = gson.fromJson(jsonData, RecordResult.class);
                    message.obj  = reResult;
                    message.what = requestCode;
                } catch (SageException e) {
                    e.printStackTrace();
                    message.what = REQUEST_ERROR;
                    message.obj = e.getError();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    message.what = JSON_ERROR;
                }
                handler.sendMessage(message);
            }
        };

        ThreadPool.getInstance().addTask(runnable);
    }
}
