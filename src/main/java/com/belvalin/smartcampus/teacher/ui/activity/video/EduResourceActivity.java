/*
 * Shows a school's video resources as a banner of recommended videos above a paged,
 * pull-to-refresh list, and opens VideoDetailActivity for a tapped item. onCreate binds the views
 * and builds the adapter over mDatas; onResume then loads page 1 of the list and the banner, so
 * both reload each time the screen comes back. The shared page counter start drives paging:
 * refresh resets it to 1, load-more raises it, a rejected page lowers it, and refreshListView
 * reads it to choose between replacing and appending. Responses for a page that is no longer
 * current are dropped.
 */
package com.belvalin.smartcampus.teacher.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.video.VideoAdapter;
import com.belvalin.smartcampus.teacher.model.message.PaginationParam;
import com.belvalin.smartcampus.teacher.model.video.VideoModel;
import com.belvalin.smartcampus.teacher.model.video.VideoPageModel;
import com.belvalin.smartcampus.teacher.model.video.VideoRecommendModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.util.GlideImageLoader;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EduResourceActivity extends SmartBaseActivity implements VideoAdapter.RecyclerViewInterface {

    @Bind(R.id.toolbar_setting)
    Toolbar toolbarSetting;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.llyt_binner)
    LinearLayout llytBinner;
    @Bind(R.id.recycler)
    RefreshRecyclerView recyclerView;
    /**
     * Last list response; load-more compares its total with mDatas.size() to decide whether
     * another page exists.
     */
    private VideoPageModel videoListModel;
    /**
     * Last recommendation response, read by the banner click handler to map a banner position to a
     * video.
     */
    private VideoRecommendModel videoRecommendModel;
    /**
     * The list behind the adapter; it is only assigned once in initView and afterwards cleared and
     * refilled in place.
     */
    private List<VideoModel> mDatas;
    private VideoAdapter adapter;
    /**
     * 1-based index of the last requested page, shared by the request callbacks, the refresh and
     * load-more listeners and refreshListView.
     */
    private int start = 1;
    /**
     * Page size sent with every list request.
     */
    private int length = 10;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_resource);

        // Views must be bound before initView and initListener use recyclerView and banner.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes this reload replace the list instead of appending to what was
        // shown before.
        start = 1;
        requestVideoList();
        requestRecommendVideoList();
    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { //刷新数据
                // Pull-to-refresh reloads only the list from page 1; the banner is reloaded only
                // in onResume.
                start = 1;
                requestVideoList();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
                                           @Override
                                           public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                                               // Load-more asks for the next page only while the
                                               // server total exceeds the loaded count. With a
                                               // total of 25 and pages of 10, after pages 1 and 2
                                               // mDatas holds 20, so start becomes 3; after page 3
                                               // it holds 25 and the next call only stops the
                                               // indicators.
                                               if (null != videoListModel && videoListModel.getBody() != null) {
                                                   if (videoListModel.getBody().getTotal() > mDatas.size()) {
                                                       start++;
                                                       requestVideoList();
                                                   } else {
                                                       recyclerView.hideMoreProgress();
                                                       recyclerView.setRefreshing(false);
                                                   }
                                               } else {
                                                   // Without a previous response there is no total to
                                                   // compare, so the progress indicators are just
                                                   // stopped.
                                                   recyclerView.hideMoreProgress();
                                                   recyclerView.setRefreshing(false);
                                               }
                                           }
                                       },
                10);

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position is used directly as an index into the recommendation list
                // whose pictures initBanner loaded in the same order.
                if (videoRecommendModel != null && videoRecommendModel.getBody() != null && videoRecommendModel.getBody().size() > 0) {
                    VideoModel videoModel = videoRecommendModel.getBody().get(position);
                    Intent intent = new Intent(EduResourceActivity.this, VideoDetailActivity.class);
                    intent.putExtra("VideoPageModel", videoModel);
                    startActivity(intent);
                }

            }
        });
    }

    private void initData() {
        // The first load is onResume's, which runs right after onCreate.
    }

    /**
     * 获取推荐视频
     */
    private void requestRecommendVideoList() {
        // The school id is read from shared preferences under schId; the other two arguments are
        // passed as they stand.
        apiService.getVideoRecommendList(3, AbSharedUtil.getString(EduResourceActivity.this, "schId"), "1").enqueue(new Callback<VideoRecommendModel>() {
            @Override
            public void onResponse(Call<VideoRecommendModel> call, Response<VideoRecommendModel> response) {
                if (response.isSuccessful()) {
                    videoRecommendModel = response.body();
                    // Only a body with code 200 and a list fills the banner, anything else hides
                    // it. An unsuccessful HTTP status or a network failure leaves the banner as it
                    // was.
                    if (videoRecommendModel != null && videoRecommendModel.getCode() == 200 && videoRecommendModel.getBody() != null) {
                        initBanner();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoRecommendModel> call, Throwable t) {
            }
        });
    }

    /**
     * 初始化广告栏
     */
    private void initBanner() {
        // Each picUrl is added in list order, which is what lets OnBannerClick map a position back
        // to its video.
        if (videoRecommendModel.getBody() != null) {
            //设置图片集合
            List<String> images = new ArrayList<>();
            for (int i = 0; i < videoRecommendModel.getBody().size(); i++) {
                images.add(videoRecommendModel.getBody().get(i).getPicUrl());
            }
            banner.setImages(images);
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * 获取视频列表
     */
    private void requestVideoList() {
        // The page and size are copied into the request when it is built.
        PaginationParam param = new PaginationParam();
        param.setStart(this.start);
        param.setLength(this.length);
        // requestPage records which page this request was for, so the callbacks can tell whether
        // start has moved on since.
        final int requestPage = start;
        apiService.getVideoList(param, AbSharedUtil.getString(EduResourceActivity.this, "schId"), "1").enqueue(new Callback<VideoPageModel>() {
            @Override
            public void onResponse(Call<VideoPageModel> call, Response<VideoPageModel> response) {
                // If a refresh or load-more changed start after this request was sent, this answer
                // is stale and is dropped without touching the list or the indicators; the newer
                // request handles both.
                if (requestPage != start) {
                    return;
                }
                if (response.isSuccessful()) {
                    videoListModel = response.body();
                    // An empty page 1 clears the list; an empty later page leaves both the list
                    // and start unchanged.
                    if (videoListModel != null && videoListModel.getCode() == 200) {
                        //刷新列表
                        if (videoListModel.getBody() != null && videoListModel.getBody().getData() != null && videoListModel.getBody().getData().size() > 0) {
                            refreshListView(videoListModel.getBody().getData());
                        } else if (start == 1) {
                            //提示空数据
                            showEmptyLay();
                        }
                    } else if (start > 1) {
                        // A rejected page is rolled back, e.g. start 3 goes back to 2, so the next
                        // load-more asks for page 3 again; page 1 is never lowered.
                        start--;
                    }
                } else if (start > 1) {
                    start--;
                }
                // Both indicators are stopped for every current response, whatever its outcome.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<VideoPageModel> call, Throwable t) {
                if (requestPage != start) {
                    return;
                }
                // A failed load-more is rolled back in the same way as a rejected response.
                if (start > 1) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * 列表刷新
     */
    private void refreshListView(List<VideoModel> videoList) {
        if (videoList != null) {
            // Page 1 replaces the contents and later pages append; this relies on start still
            // naming the page of the response, which the stale check in requestVideoList ensures.
            if (this.start == 1) {
                mDatas.clear();
                mDatas.addAll(videoList);
            } else {
                mDatas.addAll(videoList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空数据
     */
    private void showEmptyLay() {
        // Clears the list the adapter was built with, so the notify leaves an empty list on
        // screen.
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        //设置进度条颜色
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(EduResourceActivity.this));

        mDatas = new ArrayList<VideoModel>();
        adapter = new VideoAdapter(mDatas, this);
        // This activity handles item taps itself through setOnItemClickListener below.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    //开始轮播
    @Override
    public void onStart() {
        // Autoplay starts on every onStart and stops in onStop, so the banner does not keep
        // cycling while the screen is hidden.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void setOnItemClickListener(View v, int position) {
        // position indexes mDatas, the list the adapter was given; the chosen VideoModel travels
        // under the VideoPageModel key that VideoDetailActivity reads.
        VideoModel videoModel = mDatas.get(position);
        intent = new Intent(EduResourceActivity.this, VideoDetailActivity.class);
        intent.putExtra("VideoPageModel", videoModel);
        startActivity(intent);
    }


}
