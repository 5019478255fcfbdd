/*
 * Lists available car types with remaining count, price and a chosen-count stepper. Each row binds
 * one CarListModel.BodyBean, and the add and subtract icons report clicks through
 * recyclerViewInterface. The adapter only displays getNowChooseNum; changing the count and
 * refreshing the rows is left to whoever registers the listener with buttonSetOnclickListener.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarListModel;

import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CarListModel.BodyBean> data;
    private Context context;
    /**
     * Stays null until buttonSetOnclickListener is called; clicks before then are ignored.
     */
    private recyclerViewInterface mRecyclerViewInterface;

    public CarInfoAdapter(List<CarListModel.BodyBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is guarded, so a holder of any other type is left unbound.
        if (holder instanceof CarInfoViewHolder) {
            CarInfoViewHolder viewHolder = (CarInfoViewHolder) holder;
            CarListModel.BodyBean info = data.get(position);
            viewHolder.tvName.setText(info.getTypeName() + "(" + info.getSeatNum() + "座）");
            // Concatenating with an empty string hands setText a CharSequence, never an int that
            // the int overload would treat as a resource id.
            viewHolder.tvRemain.setText(info.getRemainNum() + "");
            viewHolder.tvPrice.setText("￥" + info.getRentalMoney());
            viewHolder.tvNumber.setText(info.getNowChooseNum() + "");
            // A count of zero hides both the number and the minus icon with GONE, so only the add
            // icon takes space; any other count shows them.
            if (info.getNowChooseNum() == 0) {
                viewHolder.tvNumber.setVisibility(View.GONE);
                viewHolder.ivSubtract.setVisibility(View.GONE);
            } else {
                viewHolder.tvNumber.setVisibility(View.VISIBLE);
                viewHolder.ivSubtract.setVisibility(View.VISIBLE);
            }
            //绑定点击事件
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRecyclerViewInterface != null) {
                        mRecyclerViewInterface.onClick(view,position);
                    }
                }
            });
            viewHolder.ivSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRecyclerViewInterface != null) {
                        mRecyclerViewInterface.onClick(view,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return data == null || data.size() <= 0 ? 0 : data.size();
    }


    class CarInfoViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_remain)
        TextView tvRemain;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_subtract)
        ImageView ivSubtract;
        @Bind(R.id.tv_choose)
        TextView tvNumber;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        public CarInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void buttonSetOnclickListener(recyclerViewInterface recyclerViewInterface){
        this.mRecyclerViewInterface=recyclerViewInterface;
    }

    //使用接口监听点击事件
    public interface recyclerViewInterface {
        void onClick(View view, int position);
    }

}
