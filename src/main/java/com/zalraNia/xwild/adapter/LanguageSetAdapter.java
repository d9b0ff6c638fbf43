/*
 * Adapts a list of beans to rows inflated from the layout id the caller supplies. onBindViewHolder
 * sets the row's check box from the bean and passes the rest of the row to bindRow, which a
 * subclass replaces. A tap on the row calls the SetItemOnClick set through setItemOnClickListener.
 * The list is held as given, so a caller that changes it must notify the adapter.
 */
package com.zalraNia.xwild.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.bean.LanguageSetBean;

import java.util.List;

/**
 * The language list's rows (item_language_set): each language's name, checked when its bean is;
 * a tap on a row reports the row's position. StrokeStyleSelectionAdapter shows an icon instead of
 * the name.
 */
public class LanguageSetAdapter<T extends LanguageSetBean> extends RecyclerView.Adapter<LanguageSetAdapter.ViewHolder> {

    private Context mContext;
    private List<T> mData;
    private int mLayoutId;
    private SetItemOnClick setItemOnClick;

    public LanguageSetAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    public void setItemOnClickListener(SetItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The given layout must contain check_statue, which every ViewHolder looks up, and
        // whatever view bindRow uses.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LanguageSetBean bean = mData.get(position);
        bindRow(holder.itemView, bean);
        holder.checkStatue.setChecked(bean.getCheck());
        // Sets a new listener on each bind, capturing the position at bind time. The click field
        // is read on each tap, so it may be set after the adapter is attached.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setItemOnClick != null) {
                    setItemOnClick.click(position);
                }
            }
        });
    }

    /**
     * Shows the bean's language name in its row.
     */
    protected void bindRow(View row, LanguageSetBean bean) {
        ((TextView) row.findViewById(R.id.language_name)).setText(bean.getLangName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface SetItemOnClick {
        void click(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkStatue;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused as RecyclerView recycles the row.
            checkStatue = itemView.findViewById(R.id.check_statue);
        }
    }
}
