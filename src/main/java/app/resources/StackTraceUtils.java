/*
 * Formats a throwable and its chain of causes as one string, with the deepest cause first and each
 * wrapping throwable after it under a " Caused by: " line. Each throwable's frames come from
 * printing it and keeping only its "at" lines. Frames that a throwable shares at the tail with the
 * one wrapping it are dropped, so repeated caller frames appear once.
 */
package app.resources;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 异常工具类
 *
 */
public class StackTraceUtils {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private StackTraceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 移除相同的堆栈跟踪行
     *
     * @param causedTrace The current cause's stack trace.
     * @param parentTrace The parent's stack trace.
     */
    private static void removeCommonFrames(final List<String> causedTrace, final List<String> parentTrace) {
        // Walks both lists from the end at the same offset and removes each caused frame equal to
        // its partner; a mismatch does not stop the walk. E.g. caused [a,b,c] and parent [x,b,c]
        // leave [a]. Removing at the current index is fine because the walk only moves to lower
        // indices.
        int causedTraceIndex = causedTrace.size() - 1;
        int parentTraceIndex = parentTrace.size() - 1;
        while ((causedTraceIndex >= 0) && (parentTraceIndex >= 0)) {
            // Remove the common frames.
            final String causedTraceLine = causedTrace.get(causedTraceIndex);
            final String parentTraceLine = parentTrace.get(parentTraceIndex);
            if (causedTraceLine.equals(parentTraceLine)) {
                causedTrace.remove(causedTraceIndex);
            }
            --causedTraceIndex;
            --parentTraceIndex;
        }
    }

    /**
     * 返回一个Throwable的堆栈跟踪行
     *
     * @param throwable The throwable.
     * @return the error's stack trace lines.
     */
    private static List<String> getStackTraceLines(final Throwable throwable) {
        // 把Throwable写入String
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);

        throwable.printStackTrace(pw);

        // 收集跟踪行
        final String stackTrace = sw.toString();
        final StringTokenizer stkTrace = new StringTokenizer(stackTrace, LINE_SEPARATOR);
        final List<String> stackTraceLines = new ArrayList<String>();
        boolean find = false;
        while (stkTrace.hasMoreTokens()) {
            String line = stkTrace.nextToken();
            // A frame line is one whose first "at" has only whitespace before it, such as a
            // leading tab; a header like an IllegalStateException message has text before its "at"
            // and is skipped.
            int pos = line.indexOf("at");

            if (pos != -1 && line.substring(0, pos).trim().isEmpty()) {
                stackTraceLines.add(line);
                find = true;
            } else if(find) {
                break;
            }
        }
        return stackTraceLines;
    }

    /**
     * 返回错误的完整堆栈跟踪<br>
     * <br>
     * <ul>
     * <li>Error
     * <li>Caused by: ...
     * <li>Caused by: ...
     * </ul>
     *
     * @param throwable the throwable.
     * @return 完整的堆栈跟踪字符串
     */
    public static String getFullStackTrace(final Throwable throwable) {
        List<Throwable> throwables = new ArrayList<Throwable>();

        // Build the list of throwables.
        Throwable current = throwable;

        // Stops at a null cause or at a throwable already listed, so a cyclic chain ends; a null
        // argument leaves the list empty and get(-1) below throws.
        while (current != null && !throwables.contains(current)) {
            throwables.add(current);
            current = current.getCause();
        }

        int pos = throwables.size() - 1;
        List<String> causedTrace = getStackTraceLines(throwables.get(pos));
        List<String> result = new ArrayList<String>();
        for (int i = pos; i >= 0; i--) {
            List<String> parentTrace;
            // Trims this trace against its wrapper's, then carries the wrapper's untrimmed trace
            // into the next round; the outermost (i == 0) prints in full. For A wrapping B
            // wrapping C the output is C, then Caused by: B, then Caused by: A.
            if (i != 0) {
                parentTrace = getStackTraceLines(throwables.get(i - 1));
                removeCommonFrames(causedTrace, parentTrace);
            } else {
                parentTrace = causedTrace;
            }
            if (i == pos) {
                result.add(throwables.get(i).toString());
            } else {
                result.add(" Caused by: " + throwables.get(i).toString());
            }
            result.addAll(causedTrace);
            causedTrace = parentTrace;
        }
        StringBuilder stackTraceBuilder = new StringBuilder();
        for (String line : result) {
            stackTraceBuilder.append(line).append(LINE_SEPARATOR);
        }
        return stackTraceBuilder.toString();
    }

}
