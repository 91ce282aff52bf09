/*
 * Feeds the language dialog's list from a list of Language entries in list order. A row is
 * inflated from the context only when none is offered for reuse, and its flag drawable and name
 * are then set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyretec.learngreeklanguagefree.R;

import java.util.ArrayList;

/**
 * Rows of the language dialog: the flag and the language's name.
 */
public class LanguageAdapter extends BaseAdapter {
    public final ArrayList<Language> languages;
    public final Context context;

    public LanguageAdapter(ArrayList<Language> languages, Context context) {
        this.languages = languages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the language's id rather than its position in the list.
        return languages.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows are overwritten in both flag and name, so nothing from an earlier language
        // remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        }
        Language language = languages.get(position);
        ((ImageView) convertView.findViewById(R.id.imgFlag)).setImageResource(language.flag);
        ((TextView) convertView.findViewById(R.id.txtLanguage)).setText(language.name);
        return convertView;
    }
}
