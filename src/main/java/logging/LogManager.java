/*
 * Singleton whose getLogger returns the same Logger that Logger.getInstance().getDefault()
 * returns.
 */
package logging;

/**
 * Hands out the app's one logger.
 */
public class LogManager {
    private static final LogManager instance = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    public Logger getLogger() {
        return Logger.getInstance().getDefault();
    }
}
