/*
 * Catches uncaught exceptions and writes each crash to a timestamped log file under the app's
 * external files directory, in a "crash" subfolder. uncaughtException asks getCrashFile for a
 * fresh path, writes the time, thread name and full stack trace, then hands the exception on. It
 * passes the exception to whichever default handler existed when this object was constructed, so
 * the earlier handler still runs after logging. If there was none, it ends the process itself.
 */
package com.calnetro.energy;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 全局异常捕获
 */

public class CECrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured once in the constructor. If the default handler changes after construction, crashes
     * are still forwarded to this earlier one.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    private final Context mContext;

    public CECrashHandler(Context context) {
        super();
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        final File fileName = getCrashFile();//日志存储路径
        if (fileName == null) {
            return;
        }
        //如果文件存在，先删除文件
        if(fileName.exists()){
            // Any old file with the same name is removed, so each crash gets its own log.
            fileName.delete();
        }
        try {
            // The file is opened in append mode, but because a same-named file was deleted just
            // above, the log starts empty.
            FileOutputStream fileOutputStream = new FileOutputStream(fileName,true);//boolean append，表示是否在文件末尾续写

            PrintWriter printWriter = new PrintWriter(fileOutputStream);
            StringWriter writerBuffer = new StringWriter();
            // The stack trace is first rendered into a string so it can be written as a single
            // labelled "Exception" field.
            e.printStackTrace(new PrintWriter(writerBuffer));
            String exceptionStr = writerBuffer.toString();

            printWriter.println("Current Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            printWriter.println("Thread: " + t.getName());
            printWriter.println("Exception: " + exceptionStr);
            // The writer is flushed explicitly so the text reaches the file before control passes
            // to the earlier handler or the process is killed below.
            printWriter.flush();
            fileOutputStream.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // With no earlier handler, the process is killed and exit status 10 is requested.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private File getCrashFile() {
        // Without a context there is no directory to write to, so null is returned and the caller
        // stops.
        if (mContext == null) return null;
        String path = mContext.getExternalFilesDir(null).getPath() + "/crash/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The timestamp has one-second resolution, so two crashes in the same second map to the
        // same file name.
        String fileName = "crash_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date()) + ".log";
        return new File(file, fileName);
    }

}
