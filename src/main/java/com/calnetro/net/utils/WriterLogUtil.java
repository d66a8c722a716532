/*
 * Buffers log lines in memory and appends them in batches to an hourly file in the app's external
 * files directory, and prunes old log files. Each log call stamps the text with the current time
 * and adds it to a shared StringBuffer. A debounced runnable flushes the buffer three seconds
 * after the last call, or the buffer is written at once when more than 100 entries are pending.
 * Flushing swaps in a fresh buffer, resets the counter and appends the text to the current hour's
 * file. A cleanup runnable is posted on every log call but deletes old files only on its first
 * run.
 */
package com.calnetro.net.utils;

import android.util.Log;

import com.calnetro.base.utils.HandlerUtil;
import com.calnetro.net.userdata.CalnetroFramework;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WriterLogUtil {

    private static WriterLogUtil writerLogUtil = new WriterLogUtil();
    /**
     * Counts entries added since the last flush; it is compared against 100 to force an early
     * write.
     */
    private int logL;

    private static WriterLogUtil getInstance() {
        if (writerLogUtil == null) {
            writerLogUtil = new WriterLogUtil();
        }
        return writerLogUtil;
    }

    private StringBuffer stringBuffer = new StringBuffer();

    public static void log(String content) {
        Log.e("dev", "要写的日志：" + content);
        // Posted on every call, but deleteRun's needClearfile flag lets the cleanup happen only on
        // its first run.
        HandlerUtil.runOnUiThreadDelay(getInstance().deleteRun, 3000);
        getInstance().logL ++;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        getInstance().stringBuffer.append(time).append("--").append(content).append("\n");
        // Cancelling before rescheduling makes the write a debounce: a burst of calls spaced under
        // three seconds apart is written once, three seconds after the last call.
        HandlerUtil.removeRunnable(getInstance().writerRun);
        // The counter is incremented before this check, so the 101st pending entry makes it 101
        // and triggers a direct write instead of a delayed one.
        if (getInstance().logL > 100) {
            getInstance().writer();
        } else {
            HandlerUtil.runOnUiThreadDelay(getInstance().writerRun, 3000);
        }
    }

    private final Runnable writerRun = new Runnable() {
        @Override
        public void run() {
            writer();
        }
    };

    private void writer() {
        Log.e("dev", "开始写日志");
        String content = writerLogUtil.stringBuffer.toString();
        // Swapping the buffer and zeroing the counter before the file I/O means the next batch
        // starts empty.
        writerLogUtil.stringBuffer = new StringBuffer();
        writerLogUtil.logL = 0;
        writerLog(content);
        Log.e("dev", "结束写日志");
    }

    private void writerLog(String content) {
        File writerFile = getWriterFile();
        if (writerFile.length() > 200 * 1024 * 1024) {
            Log.e("dev", "需要删除文件");
        }
        try {
            // The true flag opens the file in append mode, so all batches within the same hour
            // accumulate in one file.
            FileOutputStream fileOutputStream = new FileOutputStream(writerFile, true);
            PrintWriter printWriter = new PrintWriter(fileOutputStream);
            printWriter.println(content);
            printWriter.flush();
            fileOutputStream.flush();
            printWriter.close();
        } catch (IOException e) {
            // Any IOException from the append is logged and this batch is dropped, so the caller,
            // which may be the UI thread handler, keeps running.
            Log.e("dev", "写日志失败", e);
        }
    }

    private File getWriterFile(){
        String path = CalnetroFramework.getInstance().mApplication.getExternalFilesDir(null).getPath() + "/log/HttpRealTimeLog";
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        // Including the hour in the name starts a new file each hour; entries at hours 14 and 15
        // of one day go to files ending in _14.log and _15.log.
        String format = new SimpleDateFormat("yyyy_MM_dd_HH", Locale.getDefault()).format(new Date());
        String writerName = "log_"+format+".log";
        File f = new File(file,writerName);
        return f;
    }

    private boolean needClearfile = true;

    private final Runnable deleteRun = new Runnable() {
        @Override
        public void run() {
            if (needClearfile) {
                needClearfile = false;
                clearFile();
            }
        }
    };

    // Keeps only the log files of today and the two previous days.
    private void clearFile() {
        Log.e("dev", "开始删除文件");
        String path = CalnetroFramework.getInstance().mApplication.getExternalFilesDir(null).getPath() + "/log/HttpRealTimeLog";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
                Calendar instance = Calendar.getInstance();
                String todayString = simpleDateFormat.format(new Date(instance.getTimeInMillis()));
                Log.e("dev", "todayString=" + todayString);
                // Calendar.add rolls across month and year boundaries, so the day before the first
                // of a month is formatted as the last day of the previous month.
                instance.add(Calendar.DAY_OF_MONTH, -1);
                String ystoday = simpleDateFormat.format(new Date(instance.getTimeInMillis()));
                Log.e("dev", "ystoday=" + ystoday);
                instance.add(Calendar.DAY_OF_MONTH, -1);
                String yyystoday = simpleDateFormat.format(new Date(instance.getTimeInMillis()));
                Log.e("dev", "yyystoday=" + yyystoday);
                for (File f : files) {
                    // Names are matched by substring, so every hourly file whose yyyy_MM_dd part
                    // equals one of the three kept days is skipped, and any other entry in the
                    // directory is deleted.
                    if (f.getName().contains(todayString) || f.getName().contains(ystoday) || f.getName().contains(yyystoday)) {
                        continue;
                    }
                    // The result of delete is only logged; a failed deletion does not stop the
                    // loop.
                    Log.e("dev", "删除的文件:" + f.getName() + "  结果：" + f.delete());
                }
            }
        }
    }

}
