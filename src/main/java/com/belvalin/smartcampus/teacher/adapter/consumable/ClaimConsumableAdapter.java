/*
 * Lists consumables with a tick box, name and stock count. The ticked state lives in each item's
 * check flag rather than in the views, so a recycled row is redrawn from its item. A tick toggle
 * writes the flag first and then passes the item to the listener, which receives items, not
 * positions.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel;

import java.util.List;

/**
 * Description: 耗材申领适配器
 */
public class ClaimConsumableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConsumableModel.ConsumableBody> mDatas;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called, and toggles still update the item while it is
     * null.
     */
    private RecyclerViewInterface mOnItemClickListener;

    public ClaimConsumableAdapter(Context mContext, List<ConsumableModel.ConsumableBody> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ConsumableHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_claim_consumable_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsumableHolder) {
            ConsumableHolder consumableHolder = (ConsumableHolder) holder;
            //第一步判空---耗材
            final ConsumableModel.ConsumableBody consumableBody = mDatas.get(position);
            // A null entry returns early, so the holder keeps whatever the row showed before,
            // including its old tick listener.
            if (consumableBody == null) {
                return;
            }
            consumableHolder.articleNameView.setText(consumableBody.getConsumblesName());
            consumableHolder.articleCountView.setText(consumableBody.getConsumblesNum()+consumableBody.getMeasureUnit());
            // The old listener is removed before the tick is set to this item's state, so a
            // recycled holder neither shows nor writes the state of the item bound before.
            consumableHolder.checkboxArticle.setOnCheckedChangeListener(null);
            consumableHolder.checkboxArticle.setChecked(consumableBody.isCheck());
            // A new listener for each bind captures this position's item, so a toggle always
            // writes to the item the row currently shows.
            consumableHolder.checkboxArticle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LogUtil.e("cliamCheck","check ="+isChecked);
                    //状态切换后--1.修改对象 2接口通知外层
                    consumableBody.setCheck(isChecked);
                    // The check flag has already been set at this point, so the list keeps the
                    // tick even when nobody listens.
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.setItemClickListener(consumableBody);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Only the tick box reacts to input; the row itself has no click handler.
     */
    class ConsumableHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkbox_select_article)
        CheckBox checkboxArticle;
        @Bind(R.id.text_view_article_name)
        TextView articleNameView;
        @Bind(R.id.text_view_article_count)
        TextView articleCountView;

        public ConsumableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface RecyclerViewInterface{
        /**
         * Called on each toggle with the item whose check flag was just changed; that flag tells
         * whether the item was ticked or cleared.
         */
        void setItemClickListener(ConsumableModel.ConsumableBody consumableBody);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
