/*
 * Plays a video from a URL passed in the launching intent on a SurfaceView, with a header bar, a
 * play/pause button, a progress bar, a volume bar and an orientation toggle. onCreate reads the
 * screen size and the intent extras, wires the views, then registers the surface callback.
 * Creating the surface builds a new MediaPlayer and starts async preparation; once prepared,
 * playback starts, the seek bar range becomes the duration and a one-second ticker thread starts.
 * The ticker posts to a main-thread handler that copies the current position into the seek bar and
 * the time text. onStop releases the player and onDestroy stops the ticker.
 */
package com.belvalin.smartcampus.teacher.ui.activity.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

/**
 * The view fields are bound once in initView and are used from the listeners after that.
 */
public class VideoPlayerHomeworkActivity extends SmartBaseActivity {

    private RelativeLayout headerRel;
    private TextView headerMiddleText;
    private ImageView headerLeftImage;
    private TextView headerLeftText;
    private TextView headerTimeText;
    private RelativeLayout controlRel;
    private SurfaceView surfaceView;
    private ImageView playImage;
    private SeekBar videoSeekbar;
    private TextView controlTimeText;
    private SeekBar volumeSeekbar;
    private ImageView screenImage;
    private ImageView loadImage;


    /**
     * A new player is built in each surfaceCreated through initMediaPlayer, and the field is set
     * to null in onStop.
     */
    private MediaPlayer mediaPlayer;
    private String playUrl;//视频播放链接
    private String resourceName;//视频的显示名称


    /**
     * Becomes true once playback has been started; while false, the play button calls play()
     * instead of toggling pause.
     */
    private boolean isPlay = false;
    /**
     * Total duration as "mm:ss", built in onPrepared and shown after the current time on each
     * tick.
     */
    private String allTime;
    /**
     * Holds several values in turn: the duration right after prepare, the position on each tick or
     * seek, the position saved when the surface is destroyed, and 0 after completion.
     */
    private int playerDuration = 0;
    private Context context;
    private AssetManager assetManager;

    /**
     * The volume seek bar runs from 0 to maxVolume in the music stream's own volume steps.
     */
    private AudioManager audiomanager;// 音频管理器，用来控制音量
    private int maxVolume, currentVolume;//最大音量，当前音量

    /**
     * Number of player errors so far, counted by the error listener.
     */
    private int startPlay = 0;
    // The one thread that ticks the progress, started at the first prepare.
    private DelayThread delayThread;


    //surfaceview的宽高
    private int mSurfaceViewWidth;
    private int mSurfaceViewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.video_player_activity);
        context=this;
        assetManager = this.getAssets();
        //获取surfaceview的宽高
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These hold the screen size from creation; the video size listener fits the video into
        // this area, and nothing here updates them after a rotation.
        mSurfaceViewWidth = dm.widthPixels;
        mSurfaceViewHeight = dm.heightPixels;


        // Runs before initView, because initView writes resourceName into the header.
        resolveIntent();
        initView();
        // Playback starts only when the surface is created, so the callback is registered after
        // the views it uses are bound.
        setSurfaceView();
        setVolumeView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    protected void onDestroy() {
        // Interrupting ends the ticker's loop, either inside sleep, which returns, or at the next
        // loop check.
        super.onDestroy();
        if (delayThread != null) {
            delayThread.interrupt();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only swaps the screen button icon to match the new orientation.
        changeOrientation();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 在切换横竖屏时改变图标
     */
    private void changeOrientation() {
        // Landscape shows the icon for going back to normal size; any orientation other than
        // landscape or portrait leaves the icon as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            fullscreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            normalscreen();
        }
    }

    private void normalscreen() {
        screenImage.setImageResource(R.mipmap.icon_screen_full);
    }

    private void fullscreen() {
        screenImage.setImageResource(R.mipmap.icon_screen_normal);
    }

    /**
     * 根据意图获取播放的url
     */
    private void resolveIntent() {
        Intent intent = getIntent();
        // Either extra is null when absent; a null or empty URL leads to the toast in
        // startMediaPlayer.
        playUrl = intent.getStringExtra("play_url");
        resourceName = intent.getStringExtra("resource_name");

    }


    /**
     * 初始化界面元素
     */
    private void initView() {
        headerRel = (RelativeLayout) findViewById(R.id.header_rel);
        headerMiddleText = (TextView) findViewById(R.id.header_middle_text);
        headerLeftImage = (ImageView) findViewById(R.id.header_left_image);
        headerLeftText = (TextView) findViewById(R.id.header_left_text);
        headerTimeText = (TextView) findViewById(R.id.header_right_text);

        controlRel = (RelativeLayout) findViewById(R.id.video_control_rel);
        surfaceView = (SurfaceView) findViewById(R.id.video_surface_view);
        playImage = (ImageView) findViewById(R.id.video_play_image);
        loadImage = (ImageView) findViewById(R.id.video_load_image);
        videoSeekbar = (SeekBar) findViewById(R.id.video_seekbar);
        controlTimeText = (TextView) findViewById(R.id.control_time_text);
        volumeSeekbar = (SeekBar) findViewById(R.id.video_volume_seekbar);
        screenImage = (ImageView) findViewById(R.id.video_screen_image);

        headerMiddleText.setText(resourceName);
        headerTimeText.setText("");
        headerLeftText.setText("");
        headerLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Handles three states: not started yet, which starts playback; playing, which pauses;
        // paused, which resumes. The "suspended" icon shows while playing and "start" while
        // paused.
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPlay) {
                    play();
                    isPlay = true;
                    playImage.setImageResource(R.mipmap.suspended);
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playImage.setImageResource(R.mipmap.start);
                } else {
                    mediaPlayer.start();
                    playImage.setImageResource(R.mipmap.suspended);
                }
            }
        });
        videoSeekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent());

        screenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRequestedOrientation returns the last requested value, so the first tap
                // (nothing requested yet) asks for landscape and each later tap toggles.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }


    /**
     * 设置播放视频的宿主
     */
    private void setSurfaceView() {
        // The legacy push-buffer type, which newer platform versions set on their own.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().addCallback(new SurceCallBack());
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch toggles the header, controls and seek bar. When they are hidden, the
                // bottom margin is cleared so the video uses the full height; when they are shown,
                // DeviceUtils.getPx(context, 46) leaves room for the controls. Returning false
                // consumes no touch.
                if (headerRel.getVisibility() == View.VISIBLE) {
                    headerRel.setVisibility(View.GONE);
                    controlRel.setVisibility(View.GONE);
                    videoSeekbar.setVisibility(View.GONE);
                    // The cast needs the surface's parent to be a FrameLayout.
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    flp.bottomMargin = 0;
                    surfaceView.setLayoutParams(flp);
                } else {
                    headerRel.setVisibility(View.VISIBLE);
                    controlRel.setVisibility(View.VISIBLE);
                    videoSeekbar.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    flp.bottomMargin = DeviceUtils.getPx(context, 46);
                    surfaceView.setLayoutParams(flp);
                }
                return false;
            }
        });
    }

    private final class SurceCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // If a player is still held with a saved position, it resumes there and the position
            // is cleared; in either case a new player is then built and prepared from the URL.
            if (mediaPlayer != null && playerDuration > 0) {
                play();
                mediaPlayer.seekTo(playerDuration);
                playerDuration = 0;
            }
            initMediaPlayer();
            startMediaPlayer(playUrl);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The position is saved only when playing, so a paused position is not kept.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                playerDuration = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
        }
    }


    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek bar range is the duration in ms, so progress is a position: dragging to
            // halfway on a 60000 ms video seeks to 30000.
            playerDuration = seekBar.getProgress();
            mediaPlayer.seekTo(playerDuration);
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread creating it, here the main thread,
     * so the ticker's messages touch views on the UI thread. A position of 75000 ms shows "01:15/"
     * followed by allTime.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer != null) {
                playerDuration = mediaPlayer.getCurrentPosition();
                videoSeekbar.setProgress(playerDuration);
                String current = getTime(playerDuration);
                controlTimeText.setText(current + "/" + allTime);
            }
        }
    };


    /**
     * The volume is written only when the drag ends; flags 0 means no system volume panel or sound
     * is shown.
     */
    private void setVolumeView() {
        audiomanager = (AudioManager) this.getSystemService(AUDIO_SERVICE);//获取
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekbar.setMax(maxVolume);
        volumeSeekbar.setProgress(currentVolume);
        volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentVolume = seekBar.getProgress();
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        });
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Ties the video output to the surface, which exists because this runs from
        // surfaceCreated.
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // The spinning load image stays until onPrepared hides it.
        loadImage.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.life_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadImage.startAnimation(operatingAnim);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Counts every error. The first error retries the same URL and the second only
                // shows a toast. The count is never reset, so errors after the second retry again.
                // A retry resets the player first, as it cannot take a source in the error state.
                startPlay++;
                if (startPlay == 2) {
                    Toast.makeText(context, "您的网络不是很好，请切换网络查看", Toast.LENGTH_SHORT).show();
                } else {
                    mp.reset();
                    startMediaPlayer(playUrl);
                }
                return false;
            }
        });

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The listener reports 0 when there is no video or the size is not known yet;
                // skipping it also avoids dividing by zero.
                if (width == 0 || height == 0) {
                    return;
                }
                // Fits the video to the screen height and centres it with equal side margins. For
                // example, a 1920x1080 screen and a 640x480 video give useWidth = 1080*640/480 =
                // 1440, so each side margin is (1920-1440)/2 = 240. A video wider than that fits
                // the screen width instead, with equal top and bottom margins.
                int useWidth = mSurfaceViewHeight * width / height;
                int useHeight = (mSurfaceViewWidth - useWidth) / 2;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // For a wide video on a 1080x1920 screen, a 1280x720 video gives useWidth 3413 and
                // a negative useHeight, so margin = (1920 - 1080*720/1280)/2 = (1920-607)/2 = 656
                // at top and bottom.
                if (useHeight < 0) {
                    int margin = (mSurfaceViewHeight - mSurfaceViewWidth * height / width) / 2;
                    params.setMargins(0, margin, 0, margin);
                } else {
                    params.setMargins(useHeight, 0, useHeight, 0);
                }
                surfaceView.setLayoutParams(params);
            }
        });

    }

    private void startMediaPlayer(String url) {
        try {
            // With an empty URL only the toast is shown and no source is set.
            if (!StrUtils.isEmpty(url)) {
                mediaPlayer.setDataSource(url);
            } else {
                Toast.makeText(context, "您的手机本身不支持该格式的文件，请到电脑上查看!", Toast.LENGTH_SHORT).show();
            }
            // After completion the icon returns to start and the position is cleared; isPlay stays
            // true, so the next tap calls start(), which plays from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playImage.setImageResource(R.mipmap.start);
                    playerDuration = 0;
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(1);
                    loadImage.setVisibility(View.GONE);
                    loadImage.clearAnimation();
                    play();
                    isPlay = true;
                    // The duration in ms becomes the seek bar max and the total label; 125000 ms
                    // gives "02:05". playerDuration keeps the duration until the first tick
                    // overwrites it.
                    int mDuration = mediaPlayer.getDuration();
                    playerDuration = mDuration;
                    videoSeekbar.setMax(mDuration);
                    allTime = getTime(mDuration);
                    controlTimeText.setText("00:00" + "/" + allTime);
                    // Posts a message every second until the activity is destroyed; the handler
                    // checks for a released player.
                    if (delayThread == null) {
                        delayThread = new DelayThread(1000);
                        delayThread.start();
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // percent is 0-100, the seek bar range is the duration in ms
                    videoSeekbar.setSecondaryProgress((int) ((long) percent * videoSeekbar.getMax() / 100));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间格式化
     */
    private String getTime(int millSec) {
        // Whole seconds are split into minutes and seconds, with minutes shown modulo 60; 125000
        // ms gives 125 s, which shows as "02:05".
        int time = millSec / 1000;
        int hour = time / 60 / 60;
        int minute = time / 60;
        int second = time % 60;
        return String.format("%02d:%02d", minute % 60, second);
    }

    private void play() {
        try {
            // A failing start(), such as one in a wrong player state, is caught and shown as a
            // toast instead of crashing the activity.
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无视频数据", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Ticks at the given interval in ms; each message is empty, and the handler reads the position
     * itself.
     */
    class DelayThread extends Thread {
        int milliseconds;

        public DelayThread(int i) {
            milliseconds = i;
        }

        @Override
        public void run() {
            // An interrupt during sleep returns at once; an interrupt between sleeps is seen here,
            // after at most one more message.
            while (!isInterrupted()) {
                try {
                    sleep(milliseconds);
                } catch (InterruptedException e) {
                    return;
                }
                handler.sendEmptyMessage(0);
            }
        }

    }


}
