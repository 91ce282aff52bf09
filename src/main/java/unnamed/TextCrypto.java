package unnamed;

import java.util.Locale;

/**
 * Reads the stored phrase texts and sound names. The texts are kept as stored: decrypt hands them
 * back unchanged.
 */
public class TextCrypto {

    public String deriveKey(String secret) {
        return secret;
    }

    public String decrypt(String text, String key) {
        return text;
    }

    /**
     * A sound's file name as a raw resource name, e.g. "Hello_1.mp3" gives "hello_1".
     */
    public String prepare(String soundName) {
        int dot = soundName.lastIndexOf('.');
        String name = dot > 0 ? soundName.substring(0, dot) : soundName;
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }
}
