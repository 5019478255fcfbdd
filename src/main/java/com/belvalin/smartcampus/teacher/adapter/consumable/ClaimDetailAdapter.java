/*
 * Lets the teacher set a quantity for each chosen consumable, using a number editor with minus and
 * plus buttons on each row. Quantities are kept in tempMap, keyed by item id, not in the items, so
 * a row bound again shows the quantity picked earlier. Typing, plus and minus each write the map
 * and hand the whole map to the listener, which is also given the map on every bind. Each holder
 * keeps its text watcher, so the next bind can detach it before the editor text is replaced.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 耗材申领详情适配器
 */
public class ClaimDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConsumableModel.ConsumableBody> mDatas;
    private Context mContext;
    private RecyclerViewInterface mRecyclerViewInterface;
    private RequestManager mRequestManager;
    /**
     * Read only as the starting quantity stored for an item that has no entry yet.
     */
    private int count = 1;
    /**
     * The same map object goes to the listener each time, so the listener sees later changes
     * without another call. Items that share an id share one quantity.
     */
    private Map<String,Integer> tempMap;

    public ClaimDetailAdapter(Context mContext, List<ConsumableModel.ConsumableBody> mDatas,RequestManager mRequestManager) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mRequestManager = mRequestManager;
        tempMap = new HashMap<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClaimDetailHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_claim_detail_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClaimDetailHolder) {
            LogUtil.e("holder","position ="+position);
            // A bind stores 1 only for an item that has no quantity yet, so a chosen quantity is
            // kept when the row is bound again.
            count = 1;
            final ClaimDetailHolder claimDetailHolder = (ClaimDetailHolder) holder;
            // The previous item's watcher must be detached first. Otherwise the setText below
            // would fire it and write this item's quantity under the previous item's id.
            if (claimDetailHolder.countWatcher != null) {
                claimDetailHolder.editCount.removeTextChangedListener(claimDetailHolder.countWatcher);
            }

            //第一步判空--获取条目数据
            final ConsumableModel.ConsumableBody consumableBody = mDatas.get(position);
            if (consumableBody == null) {
                // A null entry returns with the watcher already detached and the row's old name,
                // icon and buttons still in place.
                return;
            }
            //设置名称
            claimDetailHolder.articleNameView.setText(consumableBody.getConsumblesName());
            //设置图片
            mRequestManager.load(consumableBody.getIconUrl()).into(claimDetailHolder.articleIconImg);
            //设置申领数量默认为1---不能低于1
            if(tempMap==null){
                return;
            }

            if (!tempMap.containsKey(consumableBody.getId())) {
                tempMap.put(consumableBody.getId(),count);
            }

            // This runs while no watcher is attached, so showing the stored quantity does not
            // report a change.
            claimDetailHolder.editCount.setText(""+String.valueOf(tempMap.get(consumableBody.getId())));

            //监听输入框
            claimDetailHolder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    LogUtil.e("beforeTextChanged","s ="+s.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    LogUtil.e("onTextChanged","s ="+s.toString());
                    String s1 = s.toString();
                    // Clearing the field is ignored, so the map keeps the last quantity until a
                    // number is typed.
                    if(s1.length()>0){
                        int inputNum = Integer.parseInt(s1);
                        // Example with a stock of 10: typing 12 shows the toast and sets the text
                        // to 1. That re-enters this method, passes the check and stores 1 before
                        // the outer call goes on to notify.
                        if(inputNum>consumableBody.getConsumblesNum()){
                            Toast.makeText(mContext,"不能超过总数量请重新输入",Toast.LENGTH_LONG).show();
                            claimDetailHolder.editCount.setText("1");
                        }else {
                            tempMap.put(consumableBody.getId(),inputNum);
                        }

                        if(mRecyclerViewInterface!=null){
                            mRecyclerViewInterface.setItemClickListener(tempMap);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.e("afterTextChanged","s ="+s.toString());
                }
            };
            claimDetailHolder.editCount.addTextChangedListener(claimDetailHolder.countWatcher);

            // Reporting on bind hands the listener the quantities of every row shown so far.
            if(mRecyclerViewInterface!=null)
                mRecyclerViewInterface.setItemClickListener(tempMap);

            //添加数量
            claimDetailHolder.addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Never null here, because the bind above stored a value for this id before
                    // the button got its listener.
                    Integer counts = tempMap.get(consumableBody.getId());
                    // With a stock of 3, a quantity of 2 becomes 3, and a quantity of 3 stays at 3
                    // and shows the toast.
                    if(counts<consumableBody.getConsumblesNum()){
                        counts++;
                        tempMap.put(consumableBody.getId(),counts);
                    }else {
                        Toast.makeText(mContext,"不能超过总数量",Toast.LENGTH_LONG).show();
                    }

                    // The watcher is attached, so this setText also runs onTextChanged, which
                    // stores the same number and notifies. The listener therefore hears of one
                    // click twice.
                    claimDetailHolder.editCount.setText(""+String.valueOf(tempMap.get(consumableBody.getId())));
                    if(mRecyclerViewInterface!=null){
                        mRecyclerViewInterface.setItemClickListener(tempMap);
                    }
                }
            });

            //减少数量
            claimDetailHolder.lessImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer counts = tempMap.get(consumableBody.getId());
                    // 1 is the lowest the buttons go: at 1 the toast shows and nothing changes,
                    // while a quantity of 3 would become 2.
                    if(counts==1){
                        Toast.makeText(mContext,"不能再减少了",Toast.LENGTH_LONG).show();
                    }else{
                        counts--;
                        tempMap.put(consumableBody.getId(),counts);
                    }
                    claimDetailHolder.editCount.setText(""+String.valueOf(tempMap.get(consumableBody.getId())));
                    if(mRecyclerViewInterface!=null){
                        mRecyclerViewInterface.setItemClickListener(tempMap);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class ClaimDetailHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_view_less)
        ImageView lessImg;
        @Bind(R.id.edit_text_article_count)
        EditText editCount;
        @Bind(R.id.image_view_add)
        ImageView addImg;
        @Bind(R.id.image_article_icon)
        ImageView articleIconImg;
        @Bind(R.id.text_view_article_name)
        TextView articleNameView;
        /**
         * Null until the first full bind of this holder.
         */
        TextWatcher countWatcher;

        public ClaimDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface RecyclerViewInterface{
       /**
        * Receives the adapter's own id-to-quantity map after every change and every bind.
        */
       void setItemClickListener(Map<String,Integer> tempMap);
    }

    public void setOnItemClickListener(RecyclerViewInterface mRecyclerViewInterface) {
        this.mRecyclerViewInterface = mRecyclerViewInterface;
    }
}
