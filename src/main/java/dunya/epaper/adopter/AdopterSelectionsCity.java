package dunya.epaper.adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import dunya.com.pk.R;
import dunya.epaper.model.ModelCity;

import java.util.List;

/**
 * City grid of SelectionActivity: a cell per city with its Urdu name. A tap flips the city's
 * selection, which SelectionActivity.funSave reads.
 */
public class AdopterSelectionsCity extends ArrayAdapter<ModelCity> {

    public AdopterSelectionsCity(Context context, List<ModelCity> list) {
        super(context, R.layout.item_selection, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ModelCity model = getItem(position);
        View cell = AdopterSelectionsCategory.cell(convertView, parent, model.get_city_urdu_name(), model.getSelected());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setSelected(!model.getSelected());
                notifyDataSetChanged();
            }
        });
        return cell;
    }
}
