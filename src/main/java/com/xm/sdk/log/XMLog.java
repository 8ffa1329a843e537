/*
 * Sends SDK log messages to Android logcat and, when enabled, to a text file on external storage.
 * The log overloads get the caller's class, method, line and time from getAutoJumpLogInfos. The
 * DEBUG flag gates logcat output and readDebug gates wirteDebug. wirteDebug keeps the last 1000
 * entries in three parallel lists and appends each entry to a file that initWriteFile replaces
 * with a newly named one every minute. All state is static and shared, and only wirteDebug and
 * cleanList synchronize on the class.
 */
package com.xm.sdk.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 接口日志打印接口类
 */

public class XMLog
{
    /**
     * 调试模式
     */
    public static boolean DEBUG = false;
    /**
     * Stream for the current log file. It is null until the first file write, and it is set back
     * to null after any write error so the next call opens a new file.
     */
    public static FileOutputStream fos;
    /**
     * 测试模式的log等级
     */

    private static final int LOG_LEVEL_VERBOSE = 0;

    /**
     * Levels count up from 0, so verbose through error are 0 to 4. These values drive the
     * two-argument log overload, not the numbered cases of log(int, String).
     */
    private static final int LOG_LEVEL_DEBUG = LOG_LEVEL_VERBOSE + 1;

    private static final int LOG_LEVEL_INFO = LOG_LEVEL_DEBUG + 1;

    private static final int LOG_LEVEL_WARN = LOG_LEVEL_INFO + 1;

    private static final int LOG_LEVEL_ERROR = LOG_LEVEL_WARN + 1;

    public static final int LOGCAT_DEV_INFO = 1;

    public static final int LOGCAT_CONNECT_TIME = 2;

    public static final int LOGCAT_FIRST_VIDEO = 3;
    /**
     * 视频流参数
     */

    public static final int LOGCAT_VIDEO_INFO = 4;
    /**
     * 音频流参数
     */

    public static final int LOGCAT_AUDIO_INFO = 5;

    private static final String TAG = "XM_SDK";
    /**
     * Starts at error (4), so the two-argument log writes with Log.e until setLogLevel changes it.
     */
    private static int mLogLevel = LOG_LEVEL_ERROR; //默认日志等级


    /**
     * 登录开始时间
     */
    public static long loginStartTime;
    public static String loginType = "";
    /**
     * logGrade, logHead and logDescription are parallel lists: index i in each holds the level
     * name, caller tag and message of one entry, so they must be added to and trimmed together.
     */
    public static ArrayList logDescription = new ArrayList();
    public static ArrayList logGrade = new ArrayList();
    public static ArrayList logHead = new ArrayList();
    /**
     * Turns on the file and in-memory copy of entries through wirteDebug, independently of DEBUG
     * except in log(Exception).
     */
    public static boolean readDebug = false;
    public static String LogcatFileName;
    public static String LogcatFilePath;
    /**
     * Time in milliseconds when the current file was opened; wirteDebug uses it to decide when to
     * start a new file.
     */
    static long createFileTime = 0;
    private static String Folder_Path = "/xmitech";
    private static String Folder_Logcat = "/logcat";


    /**
     * Levels 1 to 5 map to verbose, debug, info, warn and error, and any other value, including 0,
     * is dropped silently. Each message gets the caller's location appended, e.g. "msg\n   at
     * 10:15:02\n (com.app.Main|onCreate().java:42)".
     */
    public static void log(int logLevel, String msg) {
        String[] infos = getAutoJumpLogInfos();
        switch (logLevel) {
            case 1:
                if (DEBUG) {
                    Log.v(infos[0], msg + "\n  " + infos[1]);
                }
                if (readDebug) {
                    wirteDebug("Verbose", infos[0], msg + "\n  " + infos[1]);
                }
                break;
            case 2:
                if (DEBUG) {
                    Log.d(infos[0], msg + "\n  " + infos[1]);
                }
                if (readDebug) {
                    wirteDebug("Debug", infos[0], msg + "\n  " + infos[1]);
                }
                break;
            case 3:
                if (DEBUG) {
                    Log.i(infos[0], msg + "\n  " + infos[1]);
                }
                if (readDebug) {
                    wirteDebug("Info", infos[0], msg + "\n  " + infos[1]);
                }
                break;
            case 4:
                if (DEBUG) {
                    Log.w(infos[0], msg + "\n  " + infos[1]);
                }
                if (readDebug) {
                    wirteDebug("Warn", infos[0], msg + "\n  " + infos[1]);
                }
                break;
            case 5:
                if (DEBUG) {
                    Log.e(infos[0], msg + "\n  " + infos[1]);
                }
                if (readDebug) {
                    wirteDebug("Error", infos[0], msg + "\n  " + infos[1]);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Logs at error level and only to logcat; readDebug has no effect here.
     */
    public static void log(String msg) {
        String[] infos = getAutoJumpLogInfos();
        if (DEBUG) {
            Log.e(infos[0], msg + "\n  " + infos[1]);
        }
    }


    /**
     * Returns early unless DEBUG is set, so the file copy of an exception needs both DEBUG and
     * readDebug.
     */
    public static void log(Exception e) {
        if (!DEBUG) {
            return;
        }
        String[] infos = getAutoJumpLogInfos();
        if (DEBUG) {
            Log.e(infos[0], Log.getStackTraceString(e) + "\n  " + infos[1]);
        }
        if (readDebug) {
            wirteDebug("Error", infos[0], Log.getStackTraceString(e) + "\n  " + infos[1]);
        }


    }


    /**
     * The parameter TAG shadows the class field. The logcat method is chosen by the global
     * mLogLevel, not by this message, and unknown levels fall back to debug. No caller location is
     * added.
     */
    public static void log(String TAG, String msg) {
        if (!DEBUG) {
            return;
        }

        switch (mLogLevel) {
            case LOG_LEVEL_VERBOSE:
                Log.v(TAG, msg);
                break;
            case LOG_LEVEL_DEBUG:
                Log.d(TAG, msg);
                break;
            case LOG_LEVEL_INFO:
                Log.i(TAG, msg);
                break;
            case LOG_LEVEL_WARN:
                Log.w(TAG, msg);
                break;
            case LOG_LEVEL_ERROR:
                Log.e(TAG, msg);
                break;
            default:
                Log.d(TAG, msg);
        }


    }


    public static int getLogLevel() {
        return mLogLevel;
    }


    /**
     * Synchronized with wirteDebug so the three lists are never cleared in the middle of an
     * add-and-trim.
     */
    public static synchronized void cleanList() {
        logGrade.clear();
        logHead.clear();
        logDescription.clear();
    }

    public static void customLog(int level, String message) {
    }


    /**
     * Receives the level name, the caller's simple class name and the full message text.
     */
    public static synchronized void wirteDebug(String Grade, String info, String ms) {
        logGrade.add(Grade);
        logHead.add(info);
        logDescription.add(ms);
        // The 1001st add removes index 0 from all three lists, so they keep the same length and
        // stay aligned.
        if (logGrade.size() > 1000) {
            logGrade.remove(0);
            logHead.remove(0);
            logDescription.remove(0);
        }
        try {
            if (fos != null) {
                // A stream opened at time t is closed and replaced by the first write after t +
                // 60,000 ms, so each file covers about one minute of entries.
                if ((System.currentTimeMillis() - createFileTime) > (1000 * 60)) {
                    if (fos != null) {
                        fos.close();
                    }
                    initWriteFile();
                }
            } else {
                initWriteFile();
            }
            // Each entry becomes two lines, "Grade|class" and then the message, encoded in the
            // platform default charset and flushed right after.
            String head = Grade + "|" + info;
            fos.write(head.getBytes());
            String enter = System.getProperty("line.separator");
            fos.write(enter.getBytes());
            fos.write(ms.getBytes());
            fos.write(enter.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            fos = null;
        }
    }

    /**
     * The file name and the day folder come from the same timestamp, giving one folder per
     * calendar day with files named by opening time. Throws FileNotFoundException if the path
     * cannot be opened, which wirteDebug catches.
     */
    public static void initWriteFile() throws FileNotFoundException {
        createFileTime = System.currentTimeMillis();
        LogcatFileName = longToString(createFileTime, "yyyy年MM月dd日HH小时mm分ss秒") + ".txt";
        // When external storage is not mounted, getLogcatPath returns an empty string, so the path
        // becomes "/" plus the day folder name, then the file name.
        LogcatFilePath = getLogcatPath("/" + longToString(createFileTime, "yyyy年MM月dd日")) + "/" + LogcatFileName;
        File file = new File(LogcatFilePath);
        fos = new FileOutputStream(file);
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    private static String longToString(long currentTime, String formatType) {
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.format(date);
    }


    /**
     * Returns the logcat folder under external storage, creating it if needed, or an empty string
     * when storage is not mounted. The result of mkdirs is not checked.
     */
    public static String getLogcatPath() {
        String sdcardState = Environment.getExternalStorageState();
        String sdcardPathDir = "";
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            // 获取根目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            sdcardPathDir = sdcardDir.toString() + Folder_Path + Folder_Logcat;
            File fileDir = new File(sdcardPathDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        return sdcardPathDir;
    }




    private static String getLogcatPath(String Name) {
        String sdcardState = Environment.getExternalStorageState();
        String sdcardPathDir = "";
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            // 获取根目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            sdcardPathDir = sdcardDir.toString() + Folder_Path + Folder_Logcat + Name;
            File fileDir = new File(sdcardPathDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        return sdcardPathDir;
    }


    /**
     * Deletes depth first, removing children before their parent. The first failure stops the walk
     * and returns false, which can leave part of the tree in place.
     */
    public static boolean deleteLogcatDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteLogcatDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }


  
    /**
     * Accepts any int without checking; values outside 0 to 4 make the two-argument log fall back
     * to debug.
     */
    public static void setLogLevel(int logLevel) {
        mLogLevel = logLevel;
    }

    /**
     * Returns two strings: [0] is the caller's simple class name, used as the logcat tag, and [1]
     * is a location suffix with time, class, method and line. When the stack is too shallow it
     * returns tag "Panda" with an empty suffix.
     */
    public static String[] getAutoJumpLogInfos() {
        String[] infos = new String[]{"Panda", ""};
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements.length < 5) {
            Log.e("MyLogger", "Stack is too shallow!!!");
            return infos;
        } else {
            // Index 4 assumes the frames below it are the stack capture, this method and one log
            // overload, so a call routed through another helper reports that helper instead.
            // Taking the text after the last dot turns com.app.ui.MainActivity into MainActivity,
            // and a name without dots stays whole because lastIndexOf returns -1.
            infos[0] = stackTraceElements[4].getClassName().substring(stackTraceElements[4].getClassName().lastIndexOf(".") + 1);
            StringBuilder caller = new StringBuilder();
            caller.append(" at ");
            String time = XMLog.longToString(System.currentTimeMillis(), "HH:mm:ss");
            caller.append(time + "\n");
            caller.append(" (");
            caller.append(stackTraceElements[4].getClassName() + "|");
            caller.append(stackTraceElements[4].getMethodName() + "()");
            caller.append(".java:");
            caller.append(stackTraceElements[4].getLineNumber());
            caller.append(")");
            infos[1] = caller.toString();
            return infos;
        }
    }


}
