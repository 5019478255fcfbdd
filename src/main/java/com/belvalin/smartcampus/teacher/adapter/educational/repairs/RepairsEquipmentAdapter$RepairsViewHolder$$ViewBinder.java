/*
 * Connects RepairsEquipmentAdapter's row holder to its layout. bind looks up six required views by
 * id in the source and stores each one, cast to its field's type, in the holder. These are the
 * FlowLayout for attached images and the text views for repair progress, equipment name, note,
 * address and time. unbind sets every one of those fields back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;

public class RepairsEquipmentAdapter$RepairsViewHolder$$ViewBinder<T extends RepairsEquipmentAdapter.RepairsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup throws if its id is missing, so the row layout must contain all six views.
        // flowLayout is cast to the library FlowLayout, and the other five are TextViews.
        target.flowLayout = finder.castView((View) finder.findRequiredView(source, R.id.flow_lay_repairs_detail, "field 'flowLayout'"), R.id.flow_lay_repairs_detail, "field 'flowLayout'");
        target.reparisView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_reparis, "field 'reparisView'"), R.id.text_view_reparis, "field 'reparisView'");
        target.equipmentName = finder.castView((View) finder.findRequiredView(source, R.id.text_view_equipment_name, "field 'equipmentName'"), R.id.text_view_equipment_name, "field 'equipmentName'");
        target.repairsDetailView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'repairsDetailView'"), R.id.text_view_repairs_detail, "field 'repairsDetailView'");
        target.addressView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'"), R.id.text_view_address, "field 'addressView'");
        target.timeView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'"), R.id.text_view_time, "field 'timeView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.flowLayout = null;
        target.reparisView = null;
        target.equipmentName = null;
        target.repairsDetailView = null;
        target.addressView = null;
        target.timeView = null;
    }
}
