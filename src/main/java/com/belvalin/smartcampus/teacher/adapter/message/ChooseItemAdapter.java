/*
 * Shows each chosen item as a RecyclerView row with a round avatar, a name and a close icon.
 * onBindViewHolder reads the item at the position from the list passed in by the caller. It loads
 * the item's head URL through one Glide RequestManager, or falls back to an icon chosen by the
 * item's type. Tapping a row's close icon only reports that item to the ChooseItemClose listener.
 * The adapter never changes mData, so removing the item and notifying the adapter is left to the
 * listener's side.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.message.ChooseItemModel;

import java.util.List;

public class ChooseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ChooseItemClose chooseItemClose;
    private List<ChooseItemModel> mData;
    /**
     * Created once in the constructor and shared by every row's image load.
     */
    private final RequestManager requestManager;

    public ChooseItemAdapter(Context context, List<ChooseItemModel> mData) {
        this.context = context;
        this.mData = mData;
        this.requestManager = Glide.with(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_img_circle,
                parent, false);
        return new ChooseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ChooseItemModel itemModel = mData.get(position);

        ChooseItemViewHolder itemViewHolder = (ChooseItemViewHolder) holder;

        //获取头像
        if (!TextUtils.isEmpty(itemModel.getHeadUrl())) {
            requestManager.load(itemModel.getHeadUrl()).into(itemViewHolder.imageView);
        } else {
            // Cancels an earlier load into this view and clears it, so types 0 and 3 show no image.
            requestManager.load((String) null).into(itemViewHolder.imageView);
            // Without a head URL the icon follows the type: 1 or 2 show the group icon, 4 shows
            // the head icon, and 0, 3 or any other value leave the cleared, empty image.
            int type = itemModel.getType();
            switch (type) {
                case 0:
                case 3:
                    break;
                case 1:
                case 2:
                    itemViewHolder.imageView.setImageResource(R.mipmap.group);
                    break;
                case 4:
                    itemViewHolder.imageView.setImageResource(R.mipmap.head);
                    break;
            }

        }

        itemViewHolder.textName.setText(itemModel.getName());

        // The listener is set again on every bind so that it captures this position's item.
        // Otherwise a recycled holder would report the item it showed before.
        itemViewHolder.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setChooseItemClose is called are ignored.
                if (chooseItemClose != null) {
                    chooseItemClose.onChooseItemCloseListener(itemModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ChooseItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        CircleImageView imageView;
        @Bind(R.id.image_view_close)
        ImageView imageViewClose;
        @Bind(R.id.text_name)
        TextView textName;

        ChooseItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setChooseItemClose(ChooseItemClose chooseItemClose) {
        this.chooseItemClose = chooseItemClose;
    }

    public interface ChooseItemClose {
        void onChooseItemCloseListener(ChooseItemModel chooseItemModel);
    }

}
