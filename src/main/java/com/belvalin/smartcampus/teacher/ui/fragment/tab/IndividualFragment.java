/*
 * Shows the teacher's profile tab: a nickname read from the local database, a circular avatar
 * loaded from a URL stored in shared preferences, and entries that open the profile editor or
 * settings. onAttach keeps the host SmartHomeActivity, which supplies the context, preferences and
 * image loader used throughout. onViewCreated binds the views, then fills them, then attaches
 * listeners, and onDestroyView releases the bindings. The stored school code picks one of two
 * profile activities, both for registering this fragment as their avatar callback and for the
 * screen that opens; that activity later calls modifyHead to reload the image.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.GlideCircleTransform;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.IndividualMaterialActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.MedicalSchoolIndividualActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.SettingActivity;

public class IndividualFragment extends Fragment implements View.OnClickListener, IndividualMaterialActivity.InterfaceModifyHead,MedicalSchoolIndividualActivity.InterfaceModifyHead {

    @Bind(R.id.text_view_user_name)
    TextView userNameView;
    @Bind(R.id.img_avatar)
    ImageView headImg;
    @Bind(R.id.layout_individual_material)
    LinearLayout materialLayout;

    @Bind(R.id.layout_setting)
    LinearLayout settingLay;

    private ISmileDB smileDB;
    private SmartHomeActivity homeActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // this tab only works inside SmartHomeActivity.
        homeActivity = (SmartHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_individual_home_page, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initData and initListener both use the bound fields,
        // which are null until then.
        ButterKnife.bind(this, view);
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initListener() {
        materialLayout.setOnClickListener(this);
        headImg.setOnClickListener(this);
        settingLay.setOnClickListener(this);
        // The fragment registers through a static setter on the profile activity, so the callback
        // is in place before that activity is started from this tab.
        if(homeActivity!=null){
            String name = AbSharedUtil.getString(homeActivity, "code");
            if(name.equals("fudanyixueyuan")){
                MedicalSchoolIndividualActivity.setHeadInterface(this);
            }else{
                IndividualMaterialActivity.setHeadInterface(this);
            }

        }
    }

    private void initData() {
        // The database helper is created once and reused on later view re-creations, since the
        // field outlives the view.
        if (smileDB == null && homeActivity != null) {
            smileDB = new ISmileDBImpl(homeActivity);
        }
        AccountModel member = smileDB.queryMemberContent();
        userNameView.setText(member.getNickname());

        // The avatar URL comes from the "headIconUrl" preference rather than from the member
        // record.
        String url = AbSharedUtil.getString(homeActivity, "headIconUrl");
        showHeadImg(url);
    }

    private void showHeadImg(String url) {
        // headImg is null once onDestroyView has unbound the views, and modifyHead can arrive from
        // another screen at any time, so the load is skipped in that state.
        if (homeActivity != null && headImg != null) {
            // The image is cropped to a circle, only the transformed result is kept on disk, and
            // the memory cache is bypassed so each load reads from disk cache or network; a null,
            // empty or failing URL shows the male placeholder.
            homeActivity.requestManager.load(url)
                    .bitmapTransform(new GlideCircleTransform(homeActivity))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.male)
                    .error(R.mipmap.male)
                    .into(headImg);
        }
    }

    @Override
    public void onClick(View view) {
        if (homeActivity != null) {
            // Views are matched by identity against the bound fields; the avatar and the material
            // row both open the same profile page.
            if (view == headImg) {
                //个人编辑界面
                showIndividualPage();
            } else if (view == materialLayout) {
                //个人编辑界面
                showIndividualPage();
            } else if (view == settingLay) {
                //设置界面
                startActivity(SettingActivity.getStartIntent(homeActivity));
            }
        }
    }

    /**
     * The medical school's profile for its school code, the ordinary profile for any other: the
     * screen whose avatar callback initListener gave this fragment.
     */
    private void showIndividualPage() {
        if(homeActivity!=null){
            String name = AbSharedUtil.getString(homeActivity, "code");
            if(name.equals("fudanyixueyuan")){
                startActivity(MedicalSchoolIndividualActivity.getStartIntent(homeActivity,"院内"));
            }else{
                startActivity(IndividualMaterialActivity.getStartIntent(homeActivity));
            }

        }
    }

    /**
     * Called from an edit activity when the avatar changes. It only reloads the image from the
     * given URL, which the edit activity keeps as "headIconUrl".
     */
    @Override
    public void modifyHead(String headImgUrl) {
        showHeadImg(headImgUrl);
    }
}
