package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's key-value settings for this process, written by MainActivity.initializeconfig and read
 * by the platform, and as the preferences of AppServices.
 */
public class Settings {
    private static final Settings instance = new Settings();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private Settings() {
    }

    public static Settings getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * null when the key was never put.
     */
    public String getString(String key) {
        return values.get(key);
    }
}
