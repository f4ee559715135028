package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one logger, also reached as LogManager.getInstance().getLogger() and
 * AppServices.getInstance().getLogger(). It writes to Android's log and keeps what it logged, for
 * the splash screen's problem report.
 */
public class Logger {
    private static final String TAG = "niit";
    private static final Logger instance = new Logger();
    private final List<String> lines = new ArrayList<>();

    private Logger() {
    }

    public static Logger getInstance() {
        return instance;
    }

    public Logger getDefault() {
        return this;
    }

    public synchronized void log(String message) {
        Log.i(TAG, String.valueOf(message));
        lines.add("I " + message);
    }

    public synchronized void error(String message) {
        Log.e(TAG, String.valueOf(message));
        lines.add("E " + message);
    }

    /**
     * Everything logged so far, a line each, oldest first.
     */
    public synchronized String getLogged() {
        return String.join("\n", lines);
    }
}
