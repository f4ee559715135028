/*
 * Reads assets/config.json as UTF-8 text on the first getInstance, through Platform's context, so
 * Platform.init must have run by then. getValue parses that text anew on every call.
 */
package config;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import platform.Platform;

/**
 * The app's JSON config document, assets/config.json, read once through the platform's context.
 */
public class AppConfig {
    private static AppConfig instance;
    private final String configJson;

    private AppConfig(String configJson) {
        this.configJson = configJson;
    }

    /**
     * Synchronized so that concurrent first calls read the asset once. On a read error the
     * instance stays null, so the next call tries the read again.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            try (InputStream in = Platform.getInstance().getContext().getAssets().open("config.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                instance = new AppConfig(out.toString(StandardCharsets.UTF_8.name()));
            } catch (IOException e) {
                throw new IllegalStateException("config.json", e);
            }
        }
        return instance;
    }

    public String getConfigJson() {
        return configJson;
    }

    /**
     * The top-level value under key as text, or null when there is none.
     */
    public String getValue(String key) {
        try {
            // A non-string value comes back as its text, so 3 gives "3". Malformed JSON or a
            // missing key gives null.
            return new JSONObject(configJson).optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }
}
