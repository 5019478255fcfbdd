/*
 * Shows a list of string keys as icon-and-name rows, taking each row's image resource and name
 * from a map of HomeResourceModel entries under the same keys. The list sets the order and the row
 * count, and the map supplies the content, so a key missing from the map gives an empty row. A
 * click on a filled row passes its key and the adapter's current tag to the listener set through
 * setOnItemClickListener. setViewNotify swaps the list and the tag without notifying, so the
 * caller triggers the refresh.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.home.HomeResourceModel;

import java.util.HashMap;
import java.util.List;

public class HomeRelateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mHomeDatas;
    /**
     * The click handler reads this field when the click happens, so a tag changed by setViewNotify
     * also applies to rows that are already bound.
     */
    private int mTag;
    /**
     * Set only in the constructor, and only read afterwards.
     */
    private HashMap<String, HomeResourceModel> mHomeModelMap;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public HomeRelateAdapter(HashMap<String, HomeResourceModel> map, List<String> homeDatas, int tag) {
        this.mHomeModelMap = map;
        this.mHomeDatas = homeDatas;
        this.mTag = tag;
        LogUtil.e("HomeRelateAdapter", "HomeRelateAdapter");
    }

    public void setViewNotify(List<String> homeDatas, int tag) {
        this.mTag = tag;
        // Rows keep showing the old list until the caller calls a notify method on this adapter.
        this.mHomeDatas = homeDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.e("onCreateViewHolder", "onCreateViewHolder");
        mContext = parent.getContext();
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_home_relate_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.e("onBindViewHolder", "onBindViewHolder");
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder homeHolder = (HomeViewHolder) holder;

            // The click listener below captures this key, so each click reports the key the holder
            // was last bound to.
            final String key = mHomeDatas.get(position);

            // If the map is null or lacks the key, the row is cleared so a recycled holder does not
            // keep its earlier image, name and click listener.
            if (mHomeModelMap != null && mHomeModelMap.containsKey(key)) {
                HomeResourceModel model = mHomeModelMap.get(key);
                LogUtil.e("HomeResourceModel", "name==" + model.getRecourceName());
                homeHolder.infoImg.setImageResource(model.getRecourceImg());
                homeHolder.infoView.setText(model.getRecourceName());
                homeHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is checked at click time, so one set after binding still
                        // receives clicks.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.setOnItemClickListener(view, key, mTag);
                        }
                    }
                });
            } else {
                homeHolder.infoImg.setImageDrawable(null);
                homeHolder.infoView.setText("");
                homeHolder.view.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = mHomeDatas == null ? 0 : mHomeDatas.size();
        LogUtil.e("getItemCount", "getItemCount==" + count);
        return count;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_relate_info)
        ImageView infoImg;
        @Bind(R.id.text_view_relate_info)
        TextView infoView;

        /**
         * Holds the whole row, so the click listener covers the entire item and not just the image
         * or the text.
         */
        View view;

        public HomeViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked view, the row's key and the adapter's tag.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, String key, int tag);
    }
}
