/*
 * A RecyclerView adapter that inflates one of two item layouts by name, chosen by the style string
 * given at construction. It reports Integer.MAX_VALUE items. Each holder looks up an icon and a
 * text view inside its item.
 */
package com.dalnezo.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnezo.common.utils.UiHelper;

public class BoxDialogAdapter extends RecyclerView.Adapter<BoxDialogAdapter.BoxViewHolder> {

    private Context context;
    private String viewStyle;
    private OnItemclick onItemclick;

    public BoxDialogAdapter(Context context, String style) {
        this.context = context;
        this.viewStyle = style;
    }

    @NonNull
    @Override
    public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewStyle must be non-null. Only the exact string "banner" picks the banner layout, and
        // every other value gets adapter_viewscross.
        if (viewStyle.equals("banner")){
            view = LayoutInflater.from(context).inflate(UiHelper.getLayoutId(context,"adapter_bannercross"),parent,false);
        }else {
            view = LayoutInflater.from(context).inflate(UiHelper.getLayoutId(context,"adapter_viewscross"),parent,false);
        }
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, int position) {

    }

    public void setOnItemclick(OnItemclick onItemclick) {
        this.onItemclick = onItemclick;
    }

    @Override
    public int getItemCount() {
        // Reporting the largest int makes the list effectively endless, so positions can run far
        // beyond any real data size.
        return Integer.MAX_VALUE;
    }

    public interface OnItemclick {
        void onClick();
    }

    /**
     * Non-static so it can use the adapter's context for id lookups.
     */
    public class BoxViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public BoxViewHolder(@NonNull View itemView) {
            super(itemView);
            // If the inflated layout lacks these ids, the fields end up null.
            imageView = itemView.findViewById(UiHelper.getfindId(context,"com_box_adapter_icon"));
            textView = itemView.findViewById(UiHelper.getfindId(context,"com_box_adapter_down_btn"));
        }
    }
}
