/*
 * Reuses the language list's check box and click reporting, and replaces only bindRow so that each
 * row shows the bean's image resource.
 */
package com.zalraNia.xwild.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.bean.LanguageSetBean;

import java.util.List;

/**
 * The reticle style list's rows (item_stroke_style_selection): the language list's rows with each
 * style's icon in place of a name.
 */
public class StrokeStyleSelectionAdapter<T extends LanguageSetBean> extends LanguageSetAdapter<T> {

    public StrokeStyleSelectionAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * The row layout must contain imgTab, and getImageTab supplies the resource id it shows.
     */
    @Override
    protected void bindRow(View row, LanguageSetBean bean) {
        ((ImageView) row.findViewById(R.id.imgTab)).setImageResource(bean.getImageTab());
    }
}
