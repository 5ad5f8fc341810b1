/*
 * Supplies string list items whose closed view and drop-down rows are restyled with a bundled
 * light font at a fixed scaled size. Each override lets the base adapter create or recycle the row
 * from the layout resource given to the constructor, then restyles it. That layout must therefore
 * produce a TextView, or the cast fails.
 */
package com.velvinia.simplemacro.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.velvinia.simplemacro.R;

import java.util.List;

public class TypefaceArrayAdapter extends ArrayAdapter<String> {
    /**
     * Static, so one 18sp size is shared by every instance.
     */
    private static int textSize = 18;
    /**
     * Field initializers run after the superclass constructor, so getContext already returns the
     * context passed in when the font is loaded.
     */
    private Typeface typeface = ResourcesCompat.getFont (getContext ( ), R.font.roboto_light);

    public TypefaceArrayAdapter (@NonNull Context context,
                                 int resource,
                                 @NonNull List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return view;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return view;
    }
}
