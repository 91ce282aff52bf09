package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * The toolbar's navigation button opens the drawer, or closes it when open.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final DrawerToggle toggle;

    public NavigationClickListener(DrawerToggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        if (toggle.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggle.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            toggle.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
