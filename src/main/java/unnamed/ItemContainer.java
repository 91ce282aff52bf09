/*
 * Holds the given list of adapter entries; the context, bundle and size arguments are not stored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ItemContainer {
    public final List items;

    public ItemContainer(Context context, List<AdapterEntry> list, Bundle bundle, AdSizeInfo sizeInfo) {
        this.items = list;
    }
}
