/*
 * Shows an editable list of destinations, each with a pick-up and a drop-off field, and writes
 * what the user types straight back into the DestinationListBean list given to the constructor.
 * The adapter keeps that list by reference, so edits and deletions reach the caller through the
 * same list or through getData. Each bind detaches the row's previous text watchers, fills the
 * fields from the bean and attaches new watchers for its position. Every row except the first has
 * a delete button that removes its entry.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;

import java.util.List;

/**
 * 增减地点adapter
 */

public class DestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, which may be null; getItemCount then reports no rows.
     */
    private List<CarRequestParam.DestinationListBean> data;
    private Context context;

    public DestinationAdapter(Context context, List<CarRequestParam.DestinationListBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_destination, parent, false);
        return new DestinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DestinationViewHolder) {
            final CarRequestParam.DestinationListBean bean = data.get(position);
            DestinationViewHolder vh = (DestinationViewHolder) holder;

            // Labels count from one, so position 0 reads 目的地1.
            vh.tvDestinationName.setText("目的地" + (position + 1));
            // Position 0 hides its delete button, so the first entry can only be edited.
            if (position == 0) {
                vh.tvDelete.setVisibility(View.GONE);
            } else {
                vh.tvDelete.setVisibility(View.VISIBLE);
                vh.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at this bind. notifyDataSetChanged then
                        // rebinds every row, which renumbers the labels and gives each row
                        // listeners for its new position.
                        data.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            // drop the watchers of the previous binding so setText doesn't write into another item
            if (vh.upSiteWatcher != null) {
                vh.etUpSite.removeTextChangedListener(vh.upSiteWatcher);
            }
            if (vh.downSiteWatcher != null) {
                vh.etDownSite.removeTextChangedListener(vh.downSiteWatcher);
            }

            // The pick-up field depends on the departure point. The drop-off field always shows
            // the bean's value, whatever the departure point holds.
            if (!StringUtils.isNullOrEmpty(bean.getDeparturePoint())) {
                vh.etUpSite.setText(bean.getDeparturePoint());
                vh.etDownSite.setText(bean.getDropOffPlace());
            } else {
                vh.etUpSite.setText("");
                vh.etDownSite.setText(bean.getDropOffPlace());
            }

            // The watcher is stored on the holder so the next bind of this holder can remove it.
            // It is attached only after the setText calls above, so filling the field does not
            // write back into the bean.
            vh.upSiteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Saves the trimmed text on every keystroke, so '  Gate 1 ' is stored as 'Gate
                    // 1' while the field itself keeps the spaces.
                    data.get(position).setDeparturePoint(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            vh.etUpSite.addTextChangedListener(vh.upSiteWatcher);

            vh.downSiteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Drop-off text follows the same rule: the trimmed value goes into the bean at
                    // this position.
                    data.get(position).setDropOffPlace(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            vh.etDownSite.addTextChangedListener(vh.downSiteWatcher);
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    class DestinationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_destination_name)
        TextView tvDestinationName;
        @Bind(R.id.up_site)
        TextView upSite;
        @Bind(R.id.et_up_site)
        EditText etUpSite;
        @Bind(R.id.down_site)
        TextView downSite;
        @Bind(R.id.et_down_site)
        EditText etDownSite;

        /**
         * These hold the watchers now attached to etUpSite and etDownSite, and they stay null
         * until the holder's first bind.
         */
        TextWatcher upSiteWatcher;
        TextWatcher downSiteWatcher;

        DestinationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Returns the live list, including every edit and deletion made through the rows.
     */
    public List<CarRequestParam.DestinationListBean> getData() {
        return data;
    }

}
