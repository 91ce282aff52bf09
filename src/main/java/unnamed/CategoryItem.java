package unnamed;

/**
 * A row of the category table: icon is the drawable's name.
 */
public class CategoryItem {
    public final int id;
    public final String title;
    public final String name;
    public final String icon;

    public CategoryItem(int id, String name, String title, String icon) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.icon = icon;
    }
}
