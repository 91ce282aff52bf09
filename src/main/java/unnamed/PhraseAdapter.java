/*
 * Feeds the phrase list from a list of Phrase entries that can be swapped out whole. A row is
 * inflated only when none is offered for reuse, and its text, translation and pronunciation are
 * then filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyretec.learngreeklanguagefree.R;

import java.util.ArrayList;

/**
 * Rows of the phrase list; a selected phrase shows its sound, copy and record buttons.
 */
public class PhraseAdapter extends BaseAdapter {
    /**
     * Not final, because setFilterPerson replaces the list the adapter reads from.
     */
    public ArrayList<Phrase> phrases;
    public final Context context;

    public PhraseAdapter(ArrayList<Phrase> phrases, Context context) {
        this.phrases = phrases;
        this.context = context;
    }

    /**
     * Shows the given list, such as the matches of a search, in place of the current one.
     */
    public void setFilterPerson(ArrayList<Phrase> list) {
        phrases = list;
        // The list view redraws only after this notice; without it, rows from the previous list
        // would stay on screen.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return phrases.size();
    }

    @Override
    public Object getItem(int position) {
        return phrases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return phrases.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phrase, parent, false);
        }
        Phrase phrase = phrases.get(position);
        ((TextView) convertView.findViewById(R.id.txtText)).setText(phrase.text);
        ((TextView) convertView.findViewById(R.id.txtTranslation)).setText(phrase.translation);
        ((TextView) convertView.findViewById(R.id.txtPronunciation)).setText(phrase.pronunciation);
        // The hidden panel is set both ways on every bind, so a reused row from a selected phrase
        // does not keep its panel open for an unselected one.
        convertView.findViewById(R.id.layout_Hide).setVisibility(phrase.selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
