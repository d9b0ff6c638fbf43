package com.zalraNia.xwild.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.bean.LanguageSetBean;

import java.util.List;

/**
 * The reticle style list's rows (item_stroke_style_selection): each style's icon, checked when its
 * bean is; a tap on a row reports the row's position.
 */
public class StrokeStyleSelectionAdapter<T extends LanguageSetBean> extends RecyclerView.Adapter<StrokeStyleSelectionAdapter.ViewHolder> {

    private Context mContext;
    private List<T> mData;
    private int mLayoutId;
    private OnItemClickListener onItemClickListener;

    public StrokeStyleSelectionAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    public void setItemOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LanguageSetBean bean = mData.get(position);
        holder.imgTab.setImageResource(bean.getImageTab());
        holder.checkStatue.setChecked(bean.getCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgTab;
        CheckBox checkStatue;

        ViewHolder(View itemView) {
            super(itemView);
            imgTab = itemView.findViewById(R.id.imgTab);
            checkStatue = itemView.findViewById(R.id.check_statue);
        }
    }
}
