/*
 * Replacement for the adapter library's view holder (org.byteam.superadapter, not served): finds
 * a row's views by id and sets their image or text.
 */
package org.byteam.superadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    public SuperViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setImageDrawable(int id, Drawable drawable) {
        ((ImageView) findViewById(id)).setImageDrawable(drawable);
    }

    /**
     * Returns nothing here; the library's setters return the holder for chaining.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
