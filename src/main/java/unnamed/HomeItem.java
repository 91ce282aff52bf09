package unnamed;

/**
 * A cell of the home grid; id tells HomeFragment what a tap opens.
 */
public class HomeItem {
    public final int id;
    public final String name;
    public final String title;
    public final int icon;

    public HomeItem(int id, String name, String title, int icon) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.icon = icon;
    }
}
