/*
 * Handles items chosen from an OptionsPopup menu by copying text from the current entry of the
 * activity's repository. The popup's listener is read on each selection, so a listener set later
 * still takes effect.
 */
package unnamed;

import android.view.MenuItem;

import com.cyretec.learngreeklanguagefree.R;
import com.cyretec.learngreeklanguagefree.activity.ViActivity;

public class MenuClickHandler implements MenuModel.Callback {
    public final OptionsPopup owner;

    public MenuClickHandler(OptionsPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuModeChanged(MenuModel menu) {

    }

    @Override
    public boolean onMenuItemSelected(
            MenuModel menu,
            MenuItem item) {
        OptionsPopup.ItemClickListener listener = this.owner.itemClickListener;
        if (listener != null) {
            // The listener must be the activity's PopupMenuListener; any other implementation
            // throws ClassCastException.
            ViActivity.PopupMenuListener popupListener = (ViActivity.PopupMenuListener) listener;
            ViActivity activity = popupListener.outer;
            String secondText = activity.repository.getItem(activity.position).secondText;
            String firstText = popupListener.outer.repository.getItem(activity.position).firstText;
            String thirdText = popupListener.outer.repository.getItem(popupListener.outer.position).thirdText;
            // Each copy item maps to one text field of the entry at the activity's current
            // position; other ids copy nothing.
            switch (item.getItemId()) {
                case R.id.mnCopy1:
                    ViActivity.copyText(popupListener.outer, firstText);
                    break;
                case R.id.mnCopy2:
                    ViActivity.copyText(popupListener.outer, secondText);
                    break;
                case R.id.mnCopy3:
                    ViActivity.copyText(popupListener.outer, thirdText);
                    break;
            }
        }
        // Returns false in every case, including after a copy.
        return false;
    }
}
