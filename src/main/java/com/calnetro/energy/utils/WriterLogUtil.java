/*
 * Collects timestamped log lines in memory and appends them in batches to an hourly file in the
 * app's external files directory. Each log call adds a line and restarts a 3000 ms delayed write
 * through HandlerUtil, so a burst of calls is written once the calls pause. Past 100 buffered
 * lines, the batch is written at once on the calling thread. The shared buffer and counter are
 * emptied before each write.
 */
package com.calnetro.energy.utils;

import android.util.Log;

import com.calnetro.base.utils.HandlerUtil;
import com.calnetro.energy.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WriterLogUtil {
    private static WriterLogUtil writerLogUtil = new WriterLogUtil();
    private StringBuffer stringBuffer = new StringBuffer();
    private int logL;

    private static WriterLogUtil getInstance() {
        if (writerLogUtil == null) {
            writerLogUtil = new WriterLogUtil();
        }
        return writerLogUtil;
    }

    /**
     * Example: with 100 lines buffered, the 101st call raises the count to 101 and writes all 101
     * lines immediately. Until then, each call cancels the pending write and schedules a new one.
     */
    public static void log(String info) {
        Log.e("WriterLog", "写入本地文件的日志：" + info);
        getInstance().logL++;
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        getInstance().stringBuffer.append(currentDate).append("--").append(info).append("\n");
        HandlerUtil.removeRunnable(getInstance().writerRun);
        if (getInstance().logL > 100) {
            getInstance().writer();
        } else {
            HandlerUtil.runOnUiThreadDelay(getInstance().writerRun, 3000);
        }
    }

    /**
     * Same as log(String), with value joined to info by a dashed separator.
     */
    public static void log(String info, String value) {
        Log.e("WriterLog", "写入本地文件的日志：" + info + "-----------" + value);
        getInstance().logL++;
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        getInstance().stringBuffer.append(currentDate).append("--").append(info + "-----------" + value).append("\n");
        HandlerUtil.removeRunnable(getInstance().writerRun);
        if (getInstance().logL > 100) {
            getInstance().writer();
        } else {
            HandlerUtil.runOnUiThreadDelay(getInstance().writerRun, 3000);
        }
    }

    /**
     * The buffer is swapped out and the count reset before the file write, so lines logged during
     * the write go into the next batch.
     */
    private void writer() {
        Log.e("WriterLog", "开始写日志");
        String logStr = writerLogUtil.stringBuffer.toString();
        writerLogUtil.stringBuffer = new StringBuffer();
        writerLogUtil.logL = 0;
        writerLog(logStr);
        Log.e("WriterLog", "结束写日志");
    }

    /**
     * Appends to the file chosen by getWriterFile, creating the file if needed; because the name
     * changes each hour, all of an hour's batches share one file.
     */
    private void writerLog(String log) {
        File file = getWriterFile();
        long fileL = file.length();
        if (fileL > 200 * 1024 * 1024) {
            Log.e("WriterLog", "需要删除文件");
        }
        try {
            FileOutputStream fso = new FileOutputStream(file, true);
            PrintWriter pw = new PrintWriter(fso);
            pw.println(log);
            pw.flush();
            fso.flush();
            pw.close();
        } catch (IOException e) {
            // An I/O error while writing is logged here and this batch is dropped.
            Log.e("WriterLog", "write log failed", e);
        }
    }

    /**
     * Builds realTimeLog/log_yyyy_MM_dd_HH.log under the log folder of the external files
     * directory, creating the folders on first use; a write during the 14:00 hour goes to a name
     * ending in _14.log.
     */
    private File getWriterFile() {
        String logDir = BaseApplication.mAppContext.getExternalFilesDir(null).getPath() + "/log/realTimeLog";
        File logFile = new File(logDir);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
        DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH", Locale.getDefault());
        String filePath = "log_" + sdf.format(new Date())+".log";
        File realTimeLogFile = new File(logFile, filePath);
        return realTimeLogFile;
    }

    /**
     * Scheduled with a delay by log and removed by the next log call, so of a burst of calls only
     * the last scheduled write runs.
     */
    private final Runnable writerRun = new Runnable() {
        @Override
        public void run() {
            writer();
        }
    };
}
