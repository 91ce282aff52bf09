package unnamed;

import com.cyretec.learngreeklanguagefree.activity.MainActivity;

/**
 * Exit of the exit dialog: closes the home screen.
 */
public class ExitAppClickListener extends HomeClickListener {
    public ExitAppClickListener(MainActivity activity) {
        super(activity);
    }
}
