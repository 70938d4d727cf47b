/*
 * Timber tree that keeps normal logcat output and also copies chosen messages into rolling HTML
 * files under the app's files directory. The constructor rebuilds the logback setup so the root
 * logger writes to a day- and size-rolling file appender. log() then forwards debug lines
 * containing "@Stats" and all error lines to that appender.
 */
package app.whoo.logger;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.html.HTMLLayout;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.StatusPrinter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class LocationStatsLoggingTree extends Timber.DebugTree {
    private static final String LOG_PREFIX = "stats-log";

    /**
     * Created at class load, before configureLogger runs; it still reaches the file because it
     * inherits the appender added to the root logger.
     */
    private static final Logger mLogger = LoggerFactory.getLogger(LocationStatsLoggingTree.class);

    public LocationStatsLoggingTree(Context context) {
        configureLogger(context.getFilesDir() + "/logs");
    }

    private void configureLogger(String dir) {
        // reset the default context (which may already have been initialized)
        // since we want to reconfigure it
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Every construction resets the whole logback context, dropping appenders added elsewhere
        // and any from an earlier tree.
        lc.reset();

        // setup Rolling FileAppender
        RollingFileAppender rfAppender = new RollingFileAppender();
        rfAppender.setContext(lc);
        rfAppender.setAppend(true);
        rfAppender.setFile(dir + "/" + LOG_PREFIX + "-latest.html");

        // setup SizeAndTimeBasedFNATP fnatp
        SizeAndTimeBasedFNATP fnatp = new SizeAndTimeBasedFNATP();
        fnatp.setContext(lc);
        fnatp.setMaxFileSize(FileSize.valueOf("1MB"));

        // setup rolling policy
        TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy();
        rollingPolicy.setContext(lc);
        // Archives are named by day and then by index, so a second 1MB chunk on the same day gets
        // index 1 after index 0.
        rollingPolicy.setFileNamePattern(dir + "/" + LOG_PREFIX + ".%d{yyyy-MM-dd}.%i.html");
        // Keeps about five days of archives; older ones are deleted on rollover.
        rollingPolicy.setMaxHistory(5);
        rollingPolicy.setTimeBasedFileNamingAndTriggeringPolicy(fnatp);
        rollingPolicy.setParent(rfAppender);
        rollingPolicy.start();

        HTMLLayout layout = new HTMLLayout();
        layout.setContext(lc);
        layout.setPattern("%d{HH:mm:ss}%level%msg");
        layout.start();

        LayoutWrappingEncoder encoder = new LayoutWrappingEncoder();
        encoder.setContext(lc);
        encoder.setLayout(layout);
        encoder.start();

        rfAppender.setRollingPolicy(rollingPolicy);
        rfAppender.setEncoder(encoder);
        rfAppender.start();

        ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
        // Root at DEBUG lets the debug calls in log() reach the file; lower levels are dropped.
        root.setLevel(Level.DEBUG);
        root.addAppender(rfAppender);

        StatusPrinter.print(lc);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // Runs first so every message still reaches logcat whatever the file filter below decides.
        super.log(priority, tag, message, throwable);

        // Only the message text is written: a DEBUG message "GPS @Stats fix" goes to the file,
        // while an INFO or WARN message never does.
        if (priority == Log.DEBUG && message.contains("@Stats")) {
            mLogger.debug(message);
        } else if (priority == Log.ERROR) {
            mLogger.error(message);
        }
    }
}
