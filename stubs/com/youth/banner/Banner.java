/*
 * Stand-in for Banner 1.4's Banner view (outside code that no registry serves): a ViewPager that
 * pages through the images given, each loaded by the app's ImageLoader. It loops (an extra page at
 * each end stands for the image across the seam), plays the images in turn every delay while
 * auto-play is on and no finger is down, reports taps by image index, and draws a row of dots for
 * the circle indicator style at the left, centre or right of its bottom edge.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    // Values of Banner's BannerConfig that the app passes as numbers.
    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    /** Pages in pager order: with more than one image, [last, 0, 1, ..., last, 0]. */
    private final List<View> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    jumpOffSeamPage();
                }
            }
        });
    }

    /** The images to show, in order; each is passed unchanged to the ImageLoader. */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /** 1 (circle indicator) draws the dots; other styles draw no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        invalidate();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Page animation, by class; it must have a public no-argument constructor. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getConstructor().newInstance());
        } catch (Exception e) {
            Log.e("Banner", "cannot create page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Time each image stays, in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        invalidate();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the settings so far and starts playing if auto-play is on. */
    public Banner start() {
        stopAutoPlay();
        pages.clear();
        int count = images.size();
        if (count == 1) {
            pages.add(createPage(0));
        } else if (count > 1) {
            pages.add(createPage(count - 1));
            for (int i = 0; i < count; i++) {
                pages.add(createPage(i));
            }
            pages.add(createPage(0));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        invalidate();
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(playTask);
        handler.postDelayed(playTask, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    private View createPage(final int imageIndex) {
        ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), images.get(imageIndex), view);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(imageIndex);
                }
            }
        });
        return view;
    }

    /** From a seam page (the copies at either end), moves without animation to the real page it copies. */
    private void jumpOffSeamPage() {
        int count = images.size();
        if (count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        if (current == 0) {
            viewPager.setCurrentItem(count, false);
        } else if (current == count + 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /** Index of the image shown now. */
    private int currentImage() {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        int current = viewPager.getCurrentItem();
        return ((current - 1) % count + count) % count;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        if (bannerStyle != CIRCLE_INDICATOR || count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3f * density;
        float gap = 5f * density;
        float margin = 10f * density;
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float left;
        if (indicatorGravity == LEFT) {
            left = margin;
        } else if (indicatorGravity == RIGHT) {
            left = getWidth() - margin - rowWidth;
        } else {
            left = (getWidth() - rowWidth) / 2f;
        }
        float y = getHeight() - margin - radius;
        int selected = currentImage();
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(left + radius + i * (2 * radius + gap), y, radius, dotPaint);
        }
    }
}
