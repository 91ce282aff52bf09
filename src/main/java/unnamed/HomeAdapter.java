/*
 * Feeds the home grid from a list of HomeItem entries, one cell per entry in list order. A cell
 * layout is inflated only when the grid offers no view to reuse, and the cell's icon and title are
 * then filled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyretec.learngreeklanguagefree.R;

import java.util.ArrayList;

/**
 * Cells of the home grid: the item's icon and title.
 */
public class HomeAdapter extends BaseAdapter {
    public final ArrayList<HomeItem> items;
    public final Activity activity;

    public HomeAdapter(ArrayList<HomeItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position in the list.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell is refilled in both icon and title, so nothing from the item it showed
        // before stays visible.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_home, parent, false);
        }
        HomeItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.imgHome)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.txtHome)).setText(item.title);
        return convertView;
    }
}
