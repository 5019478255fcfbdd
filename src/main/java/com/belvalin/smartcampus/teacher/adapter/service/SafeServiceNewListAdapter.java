/*
 * Shows a list of safe-service offers in a RecyclerView, one inflated row per
 * SafeServiceModel.BodyBean. onCreateViewHolder inflates the row and builds a
 * SafeServiceViewHolder, which binds its views through ButterKnife and registers itself as the
 * row's click listener. onBindViewHolder then writes the name, summary, end date, price, cover and
 * buy-state icon into it. Clicks are forwarded with the row position to the listener given to
 * setOnItemClickListener; that field is read at click time, so the listener may be set before or
 * after rows exist.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.service.SafeServiceModel;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Description： 校内服务 安全服务适配器 推荐的专用适配器
 */
public class SafeServiceNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    private RecyclerViewInterface mOnItemClickListener;
    private List<SafeServiceModel.BodyBean> mDatas;
    /**
     * Selects the icon rule in onBindViewHolder: only 1 shows the buy state, and any other value
     * shows the neutral icon.
     */
    private int mType = 1;
    private Context context;

    public SafeServiceNewListAdapter(List<SafeServiceModel.BodyBean> mDatas, int mType,Context context) {
        this.mDatas = mDatas;
        this.mType = mType;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_safe_service_new, parent, false);
        viewHolder = new SafeServiceViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SafeServiceViewHolder) {
            SafeServiceViewHolder safeServiceViewHolder = (SafeServiceViewHolder) holder;
            SafeServiceModel.BodyBean model = mDatas.get(position);
            if (model != null) {
                safeServiceViewHolder.text_item_name.setText(model.getItemName());
                safeServiceViewHolder.text_item_des.setText(model.getSummary());
                // getEndDate is passed to java.util.Date, so it is read as milliseconds since the
                // epoch.
                safeServiceViewHolder.text_item_time.setText("最后购买日期："+ DateUtils.formatDate(new Date(model.getEndDate())));

                int price = model.getPrice();
                // Price arrives as an int in hundredths and is shown with exactly two decimals and
                // at least one integer digit: 1999 becomes ¥19.99 and 5 becomes ¥0.05.
                DecimalFormat    df   = new DecimalFormat("##########0.00");//格式化小数
                safeServiceViewHolder.text_item_money.setText("¥"+df.format((float)price/100));

                // Clearing Glide first stops a load started for this recycled row's earlier item
                // from later replacing the default image.
                if(StrUtils.isEmpty(model.getCoverUrl())){
                    Glide.clear(safeServiceViewHolder.item_image);
                    safeServiceViewHolder.item_image.setImageResource(R.mipmap.bg_default);
                }else{
                    Glide.with(context).load(model.getCoverUrl()).into(safeServiceViewHolder.item_image);
                }

                //graphType为1查询到购买状态时做已购买以及购买开通的显示
                if(mType == 1){
                    // Buy states 0, 1 and 2 each pick their own icon; any other value leaves the
                    // icon the holder already shows.
                    if(model.getBuyState() == 0){
                        safeServiceViewHolder.item_type.setImageResource(R.mipmap.icon_safe_no_buy);
                    }else if(model.getBuyState() == 1){
                        safeServiceViewHolder.item_type.setImageResource(R.mipmap.icon_safe_buy);
                    }else if(model.getBuyState() == 2){
                        safeServiceViewHolder.item_type.setImageResource(R.mipmap.icon_safe_null);
                    }
                }else{
                    safeServiceViewHolder.item_type.setImageResource(R.mipmap.icon_safe_null);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder and mDatas.get are only reached when
        // the list has data.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class SafeServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text_item_name)
        TextView text_item_name;
        @Bind(R.id.text_item_money)
        TextView text_item_money;
        @Bind(R.id.text_item_des)
        TextView text_item_des;
        @Bind(R.id.text_item_time)
        TextView text_item_time;
        @Bind(R.id.item_image)
        ImageView item_image;
        @Bind(R.id.item_type)
        ImageView item_type;

        View view;

        public SafeServiceViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition is taken at click time, so the position matches the row as it
                // is currently laid out.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface listener) {
        mOnItemClickListener = listener;
    }
}
