package dunya.epaper.adopter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dunya.com.pk.R;
import dunya.epaper.model.ModelCategry;

import java.util.List;

/**
 * Topic grid of SelectionActivity: a cell per topic with its Urdu name. A tap flips the topic's
 * selection, which SelectionActivity.funSave reads.
 */
public class AdopterSelectionsCategory extends ArrayAdapter<ModelCategry> {

    public AdopterSelectionsCategory(Context context, List<ModelCategry> list) {
        super(context, R.layout.item_selection, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ModelCategry model = getItem(position);
        View cell = cell(convertView, parent, model.get_category_urdu_name(), model.getSelected());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setSelected(!model.getSelected());
                notifyDataSetChanged();
            }
        });
        return cell;
    }

    /**
     * A cell of item_selection with the name, in the picked colours when selected. The city grid
     * uses it too.
     */
    static TextView cell(View convertView, ViewGroup parent, String name, boolean selected) {
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selection, parent, false));
        Resources res = parent.getResources();
        cell.setText(name);
        cell.setBackgroundColor(res.getColor(selected ? R.color.cell_selected : R.color.cell_plain));
        cell.setTextColor(res.getColor(selected ? R.color.cell_selected_text : R.color.cell_plain_text));
        return cell;
    }
}
