package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.cn.R;

/**
 * Wraps one list row and holds its thumbnail, title and status views.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView statusText;
    public TextView titleText;
    public ImageView thumbnail;

    /**
     * Looks up the child views once so binding can reuse them. A field is null when the inflated
     * layout has no view with that id.
     */
    public ItemViewHolder(@NonNull View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.image_thumbnail);
        this.titleText = view.findViewById(R.id.txt_title);
        this.statusText = view.findViewById(R.id.txt_status);
    }
}
