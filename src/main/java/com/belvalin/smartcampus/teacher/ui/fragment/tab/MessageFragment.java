/*
 * Message tab holding three pages in a ViewPager, switched by a row of three labels: received,
 * sent and news. Views are bound in onCreateView so that onViewCreated can build the pager from
 * them. A label click selects a page, and each page selection, by click or by swipe, goes through
 * onPageSelected to restyle the labels, so the highlight always follows the pager. onDestroyView
 * releases the bindings.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.MyFragmentPagerAdapter;
import com.belvalin.smartcampus.teacher.ui.fragment.message.ReceiveMsgFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.message.SendMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_receive)
    TextView textReceive;
    @Bind(R.id.text_send)
    TextView textSend;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_group)
    TextView textGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initContentFragment();
    }

    private void initContentFragment() {

        // List order fixes the page indices: 0 received, 1 sent, 2 news, the numbers both
        // onViewClicked and refreshViewPage rely on.
        List<Fragment> fragments = new ArrayList<>();
        ReceiveMsgFragment receiveMsgFragment = new ReceiveMsgFragment();
        fragments.add(receiveMsgFragment);//接收
        fragments.add(new SendMsgFragment());//发送
        fragments.add(new NewsFragment());//资讯

        // Pages go into this fragment's child FragmentManager.
        MyFragmentPagerAdapter mFragmentAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(mFragmentAdapter);
        viewpager.addOnPageChangeListener(this);
        // Selecting the page the pager already shows does not call onPageSelected, so the starting
        // style for page 0 is applied directly.
        viewpager.setCurrentItem(0);
        refreshViewPage(0);
    }

    /**
     * Each case styles all three labels: the selected one gets the focus background and white
     * text, the others the plain background and bg_classes text. The end labels use left or right
     * shapes, while the middle one takes a flat color; for example, swiping to page 2 gives the
     * news label shape_type_bg_focus_right with white text and resets sent to a white background.
     * Any position outside 0 to 2 leaves the labels as they were.
     */
    private void refreshViewPage(int currentItem) {
        switch (currentItem) {
            case 0:
                textReceive.setBackgroundResource(R.drawable.shape_type_bg_focus_left);
                textReceive.setTextColor(getResources().getColor(R.color.white));

                textSend.setBackgroundColor(getResources().getColor(R.color.white));
                textSend.setTextColor(getResources().getColor(R.color.bg_classes));

                textGroup.setBackgroundResource(R.drawable.shape_type_bg_right);
                textGroup.setTextColor(getResources().getColor(R.color.bg_classes));
                break;

            case 1:
                textReceive.setBackgroundResource(R.drawable.shape_type_bg_left);
                textReceive.setTextColor(getResources().getColor(R.color.bg_classes));

                textSend.setBackgroundColor(getResources().getColor(R.color.bg_classes));
                textSend.setTextColor(getResources().getColor(R.color.white));

                textGroup.setBackgroundResource(R.drawable.shape_type_bg_right);
                textGroup.setTextColor(getResources().getColor(R.color.bg_classes));
                break;

            case 2:
                textReceive.setBackgroundResource(R.drawable.shape_type_bg_left);
                textReceive.setTextColor(getResources().getColor(R.color.bg_classes));

                textGroup.setBackgroundResource(R.drawable.shape_type_bg_focus_right);
                textGroup.setTextColor(getResources().getColor(R.color.white));


                textSend.setBackgroundColor(getResources().getColor(R.color.white));
                textSend.setTextColor(getResources().getColor(R.color.bg_classes));

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.text_receive, R.id.text_group, R.id.text_send})
    public void onViewClicked(View view) {
        // Each label id maps to its page index; styling is not set here but follows from the
        // resulting onPageSelected.
        switch (view.getId()) {
            case R.id.text_receive:
                viewpager.setCurrentItem(0);
                break;
            case R.id.text_send:
                viewpager.setCurrentItem(1);
                break;
            case R.id.text_group:
                viewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress plays no part in the styling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        refreshViewPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
