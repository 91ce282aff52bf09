package unnamed;

import java.io.Serializable;

/**
 * A phrase in the chosen language (text), in Greek (translation) with its pronunciation and the
 * raw resource of its sound; selected marks the open row of the phrase list.
 */
public class Phrase implements Serializable {
    public int id;
    public String text;
    public String translation;
    public String pronunciation;
    public int soundId;
    public boolean selected;

    public Phrase() {
    }

    public Phrase(int id, int category, String text, String translation, int soundId, boolean selected, int favorite, String pronunciation) {
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.soundId = soundId;
        this.selected = selected;
        this.pronunciation = pronunciation;
    }
}
