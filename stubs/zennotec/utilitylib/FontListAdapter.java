// Stand-in for the maker's utility library: spinner rows that show each font family in itself.
package zennotec.utilitylib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class FontListAdapter extends ArrayAdapter<String> {
    public FontListAdapter(Context context, List<String> families) {
        super(context, android.R.layout.simple_spinner_item, families);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inFamily(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inFamily(super.getDropDownView(position, convertView, parent), position);
    }

    private View inFamily(View row, int position) {
        ((TextView) row).setTypeface(Typeface.create(getItem(position), Typeface.NORMAL));
        return row;
    }
}
