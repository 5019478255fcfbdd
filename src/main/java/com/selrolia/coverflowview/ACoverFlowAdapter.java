package com.selrolia.coverflowview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Feeds a CoverFlowView: it asks for getCount() slots, creates one holder per slot and binds it
 * to the slot's position.
 */
public abstract class ACoverFlowAdapter<VH extends ACoverFlowAdapter.ViewHolder> {

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * Holds the view of one slot.
     */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
