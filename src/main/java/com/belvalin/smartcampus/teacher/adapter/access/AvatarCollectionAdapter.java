/*
 * Lists avatar collection entries in a RecyclerView, one data-bound item_avatar_collection row
 * each. Rows are inflated with the Context given to the constructor. Each bind sets a show flag on
 * the entry from whether it has a portrait URL, binds the entry and wires the row's avatar button
 * to the listener. The static setSrc binding adapter loads any String bound to android:src on an
 * ImageView through Glide, which is how URLs in the layout become images.
 */
package com.belvalin.smartcampus.teacher.adapter.access;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding;
import com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel;

import java.util.List;

public class AvatarCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public AvatarCollectionAdapter(List<AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue> mDatas,
                                   Context context, RequestManager requestManager) {
        this.mDatas = mDatas;
        // Used for inflating rows instead of the parent's Context.
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAvatarCollectionBinding itemAvatarCollectionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_avatar_collection, parent, false);
        return new AvatarCollectionViewHolder(itemAvatarCollectionBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvatarCollectionViewHolder) {
            // Returns the binding attached to the row root when it was inflated through
            // DataBindingUtil.
            ItemAvatarCollectionBinding binding = DataBindingUtil.bind(((AvatarCollectionViewHolder) holder).itemView);
            AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue data = mDatas.get(position);

            if (data == null) {
                return;
            }

            // The show flag is true exactly when portraitUrl is null, and false for any non-null
            // URL, empty text included.
            if (data.getPortraitUrl() == null){
                data.setShow(true);
            }else{
                data.setShow(false);
            }

            binding.setAvatarCollection(data);
            binding.executePendingBindings();
            // A new click listener replaces the old one on each bind, so a recycled row reports
            // the position it was last bound at.
            binding.avatarBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class AvatarCollectionViewHolder extends RecyclerView.ViewHolder {

        public AvatarCollectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Global to the module's layouts: it handles every ImageView whose android:src is bound to a
     * String, loading it with a request tied to the view's Context.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setSrc(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position);
    }
}
