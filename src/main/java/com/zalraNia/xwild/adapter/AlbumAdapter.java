/*
 * Binds each AlbumData item to a row layout: Glide loads the item's image URL into the large image
 * view, one of two check icons is shown according to the item's check flag, and the duration text
 * is filled in. Two kinds of tap are forwarded to one listener, which is registered through
 * setOnItemClickListener and shared by every row.
 */
package com.zalraNia.xwild.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.integrationproject.R;
import com.zalraNia.xwild.bean.AlbumData;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AlbumAdapter extends SuperAdapter<AlbumData> {

    private Context mContext;
    private OnItemClickListener listener;


    public AlbumAdapter(Context context, List<AlbumData> items, int layoutResId) {
        super(context, items, layoutResId);
        this.mContext = context;
    }

    /**
     * Runs whenever a row is bound, so recycled rows get fresh click listeners, and each listener
     * reports the position and item captured at bind time.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AlbumData item) {
        ImageView imageView = holder.findViewById(R.id.large_image);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);
        if (item.getCheck()) {
            holder.setImageDrawable(R.id.isCheck, mContext.getResources().getDrawable(R.mipmap.right_sure));
        } else {
            holder.setImageDrawable(R.id.isCheck, mContext.getResources().getDrawable(R.mipmap.right_no));
        }
        holder.setText(R.id.videoDuration,item.getDuration());
        // A tap anywhere on the row goes to itemOnClick, while a tap on the isCheckF view goes to
        // onClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered do nothing.
                if (listener != null) {
                    listener.itemOnClick(layoutPosition, item);
                }
            }
        });
        holder.findViewById(R.id.isCheckF).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(layoutPosition, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, AlbumData item);

        void itemOnClick(int position, AlbumData item);
    }
}
