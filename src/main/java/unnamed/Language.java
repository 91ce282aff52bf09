package unnamed;

/**
 * One entry of the language picker: id is the phrase table's text column, index the category
 * table's title column.
 */
public class Language {
    public final int id;
    public final String name;
    public final String code;
    public final int index;
    public final int flag;

    public Language(int id, String name, String code, int index, int flag) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.index = index;
        this.flag = flag;
    }
}
