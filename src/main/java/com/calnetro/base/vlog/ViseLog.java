/*
 * Turns each call into text, finds a tag for it and fans it out to every planted Tree. Nothing is
 * written unless LogConfig is enabled and at least one Tree is planted. Text comes from toText or
 * createMessage. The tag comes from the caller's stack frame unless setTag supplied one, and
 * withBorders can frame the text.
 */
package com.calnetro.base.vlog;

import android.util.Log;

import com.calnetro.base.vlog.config.LogConfig;
import com.calnetro.base.vlog.inner.Tree;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static log facade: formats a message, tags it with the calling class and hands it to every
 * planted {@link Tree}, while {@link LogConfig#configAllowLog(boolean)} is on.
 */
public final class ViseLog {

    /**
     * CopyOnWriteArrayList lets plant or uprootAll run on another thread while a log loop iterates
     * its own snapshot, without a ConcurrentModificationException.
     */
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();
    private static final LogConfig LOG_CONFIG = new LogConfig();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        FOREST.add(tree);
    }

    public static void uprootAll() {
        FOREST.clear();
    }

    /** The next message, given to the returned logger, goes out under this tag. */
    public static Tagged setTag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        /**
         * Uses the stored tag, so callerTag's stack walk is skipped.
         */
        public void i(Object object) {
            log(Log.INFO, tag, toText(object));
        }
    }

    public static void d(Object object) {
        log(Log.DEBUG, toText(object));
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, createMessage(message, args));
    }

    public static void i(Object object) {
        log(Log.INFO, toText(object));
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, createMessage(message, args));
    }

    public static void e(Object object) {
        log(Log.ERROR, toText(object));
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, createMessage(message, args));
    }

    private static void log(int priority, String message) {
        log(priority, null, message);
    }

    private static void log(int priority, String givenTag, String message) {
        // Checked first, so a disabled or empty setup never walks the stack or builds borders.
        if (!LOG_CONFIG.isEnable() || FOREST.isEmpty()) {
            return;
        }
        // The tag and the bordered text are built once and shared by every Tree.
        String tag = givenTag != null ? givenTag : callerTag();
        String text = LOG_CONFIG.isShowBorder() ? withBorders(message) : message;
        for (Tree tree : FOREST) {
            tree.log(priority, tag, text);
        }
    }

    /**
     * A message with "%" is a format for the arguments; otherwise (e.g. a tag and a message, or a
     * message and a throwable) the arguments are appended after it.
     */
    private static String createMessage(String message, Object... args) {
        // With no arguments there is no formatting, so a lone "%" in the message is kept; a null
        // message becomes "null".
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        if (message != null && message.contains("%")) {
            try {
                // String.format ignores surplus arguments, so d("v=%d", 1, 2) logs "v=1"; too few
                // arguments throw, and the call falls back to appending.
                return String.format(message, args);
            } catch (IllegalFormatException ignored) {
                // not a format: append the arguments below
            }
        }
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            // A Throwable starts a new line for its stack trace, and anything else follows a
            // space; for example, e("save", "x", ex) gives "save x" and then the trace.
            builder.append(arg instanceof Throwable ? '\n' : ' ').append(toText(arg));
        }
        return builder.toString();
    }

    private static String toText(Object object) {
        // A Throwable becomes its full printStackTrace output, causes included, rather than just
        // its message.
        if (object instanceof Throwable) {
            StringWriter writer = new StringWriter();
            ((Throwable) object).printStackTrace(new PrintWriter(writer));
            return writer.toString();
        }
        return String.valueOf(object);
    }

    /** Simple name of the first class on the stack outside ViseLog. */
    private static String callerTag() {
        // The first frames belong to ViseLog itself (callerTag, log and the public method), so the
        // walk skips every frame with exactly that class name.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(ViseLog.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                // Cuts an inner or anonymous suffix, so "MainActivity$1" gives "MainActivity"; a
                // name that starts with '$' is kept whole.
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "ViseLog";
    }

    private static String withBorders(String message) {
        StringBuilder builder = new StringBuilder("╔════════════════════════════════════════════\n");
        // split drops trailing empty strings, so a message ending in newlines gets no extra
        // bordered blank lines.
        for (String line : message.split("\n")) {
            builder.append("║ ").append(line).append('\n');
        }
        return builder.append("╚════════════════════════════════════════════").toString();
    }
}
