/*
 * Full-screen player for a question video. On start it sets up immersive mode, a landscape
 * controller and the speed and clarity lists, then asks the presenter to load the video named by
 * vkName; the result arrives in showVideoDetail. Player events reach the activity through the
 * event hub and drive the loading spinner, the keep-screen-on flag and the list pop-ups. Taps and
 * the back key first close any open list.
 */
package com.velrevex.module_player.ui.question_player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.ItemBinder;
import app.util.PrefsUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.question.video.QuestionVideoView;
import app.player.BasePlayer;
import app.event.PlayerEventHub;
import app.event.PlayerEventListener;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.lib_common.bean.BaseClarityVideo;
import com.velrevex.lib_common.bean.QuestionVideoDetail;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.adapter.ClarityAdapter;
import com.velrevex.module_player.adapter.SpeedAdapter;
import com.velrevex.module_player.holder.BaseControllerHolder;
import com.velrevex.module_player.holder.LandscapeControllerHolder;

public class QuestionPlayerActivity extends BaseMvpActivity<QuestionPlayerPresenter> implements QuestionVideoView, PlayerEventListener {

    @BindView(R2.id.tv_resources)
    public TextView tvResources;
    @BindView(R2.id.view_player)
    public PLVideoTextureView player;
    @BindView(R2.id.layout_landscape)
    public ViewGroup layoutLandscape;
    @BindView(R2.id.view_loading)
    public ProgressBar loadingView;
    @BindView(R2.id.rv_speed)
    public RecyclerView rvSpeed;
    @BindView(R2.id.rv_clarity)
    public RecyclerView rvClarity;
    @BindView(R2.id.iv_next)
    public ImageView ivNext;

    /**
     * Filled from the "vkname" intent extra by the router injector and passed unchanged to the
     * presenter as the request parameter.
     */
    public String vkName;

    public BasePlayer playerController;
    public SpeedAdapter speedAdapter;
    public ClarityAdapter clarityAdapter;

    /**
     * A tap on the content area first closes an open speed or clarity list. Only when neither list
     * was open does it toggle the landscape controls, showing them with their default delay.
     */
    @OnClick({R2.id.layout_content})
    public void onClick(View view){
        if(view.getId() == R.id.layout_content){
            if(dismissPopups()){
                if(playerController.getControllerHolder().isControllerShowing()){
                    playerController.getControllerHolder().hideController();
                }else {
                    playerController.getControllerHolder().showControllerWithDefaultDelay();
                }
            }
        }
    }

    /**
     * The order matters: the player controller and both adapters must exist before loadQuestion
     * runs, because its success callback uses all three.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        initSystemUi();
        initLandscapeController();
        initSpeedList();
        initClarityList();

        mPresenter.loadQuestion(vkName);
    }

    /**
     * Hides the next button and the resource label. It also re-applies the immersive window flags
     * each time the system UI visibility changes, so system bars that reappear are hidden again.
     */
    public final void initSystemUi() {
        ivNext.setVisibility(View.GONE);
        tvResources.setVisibility(View.GONE);

        ScreenUtils.setImmersiveFlags(this.getWindow());
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                ScreenUtils.setImmersiveFlags(QuestionPlayerActivity.this.getWindow());
            }
        });
    }

    /**
     * Wraps the video view in an anonymous BasePlayer whose controls are the landscape holder. The
     * base class handles each player event first, then forwards it to the holder. The activity
     * also registers with the event hub, so its own onPlayerEvent receives events.
     */
    public final void initLandscapeController() {
        final LandscapeControllerHolder holder = new LandscapeControllerHolder(layoutLandscape, player);
        playerController = new BasePlayer(player) {
            @Override
            public void onPlayerEvent(int event, Object obj) {
                super.onPlayerEvent(event, obj);
                holder.onPlayerEvent(event, obj);
            }

            @Override
            public BaseControllerHolder getControllerHolder() {
                return holder;
            }
        };

        PlayerEventHub.getInstance().addListener(this);
    }

    /**
     * Picking a speed marks it selected, broadcasts event 21 with the value, closes the list,
     * saves the value under "speed" so showVideoDetail restores it on the next load, and applies
     * it to the player.
     */
    public final void initSpeedList() {
        speedAdapter = new SpeedAdapter(context);
        speedAdapter.setOnItemClickListener(new ItemBinder<Float>() {
            @Override
            public void bind(Float data, int position) {
                speedAdapter.setSelectedIndex(position);
                PlayerEventHub.getInstance().dispatchEvent(21, data);
                setViewVisible(false, rvSpeed);
                PrefsUtils.put("speed", data);
                playerController.setSpeed(data);
            }
        });
        rvSpeed.setLayoutManager(new LinearLayoutManager(context));
        rvSpeed.setAdapter(speedAdapter);
    }

    /**
     * Picking a clarity marks it selected, broadcasts event 17 with its name, closes the list and
     * restarts playback from that clarity's URL.
     */
    public final void initClarityList(){
        clarityAdapter = new ClarityAdapter(context);
        clarityAdapter.setOnItemClickListener(new ItemBinder<BaseClarityVideo.Clarity>() {
            @Override
            public void bind(BaseClarityVideo.Clarity data, int position) {
                clarityAdapter.selectItem(position);

                PlayerEventHub.getInstance().dispatchEvent(17, data.getName());
                setViewVisible(false, rvClarity);
                playerController.play(data.getUrl());
            }
        });
        rvClarity.setLayoutManager(new LinearLayoutManager(context));
        rvClarity.setAdapter(clarityAdapter);
    }

    /**
     * Stops playback and clears the hub's listeners, which undoes the registration made in
     * initLandscapeController.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playerController != null){
            playerController.getVideoView().stopPlayback();
        }
        PlayerEventHub.getInstance().clearListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(playerController != null){
            playerController.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(playerController != null){
            playerController.pause();
        }
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.player_activity_question;
    }

    /**
     * Asks the detail for its default clarity, passing a fixed name. If none is found there is
     * nothing to play, so the user sees a toast and the activity finishes. Otherwise it sets the
     * source and fills the clarity list, and events 17 and 19 announce the clarity and video
     * names. The saved speed (1f if never saved) is then broadcast, selected in the list and
     * applied.
     */
    @Override
    public void showVideoDetail(QuestionVideoDetail result) {
        BaseClarityVideo.Clarity clarity = result.getDefaultClarity("\u6807\u6e05");
        if(clarity == null){
            ToastUtils.showShort(this, getString(R.string.player_string_empty_url));
            finish();
            return;
        }

        playerController.getVideoView().setVideoPath(clarity.getUrl());
        clarityAdapter.resetItems(result.getClarityList());
        PlayerEventHub.getInstance().dispatchEvent(17, clarity.getName());
        PlayerEventHub.getInstance().dispatchEvent(19, result.getName());

        Float speed = (Float) PrefsUtils.get("speed", 1f);
        PlayerEventHub.getInstance().dispatchEvent(21, speed);
        speedAdapter.selectSpeed(speed);
        playerController.getVideoView().setPlaySpeed(speed.floatValue());
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    /**
     * Events from the hub: 1 shows its String payload as a toast, 2 and 3 show and hide the
     * loading spinner, 7 and 8 set and clear the keep-screen-on window flag, and 20 and 16 open
     * the speed and clarity lists.
     */
    @Override
    public void onPlayerEvent(int event, Object obj) {
        switch (event){
            case 1:
                showToast((String) obj);
                break;
            case 2:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 3:
                loadingView.setVisibility(View.GONE);
                break;
            case 7:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 8:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 11:
                finish();
                // falls through
            case 20:
                setViewVisible(true, rvSpeed);
                break;
            case 16:
                setViewVisible(true, rvClarity);
                break;
            default:
                break;
        }
    }

    public final void setViewVisible(boolean visible, View view){
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Hides an open speed or clarity list; returns true only if none was open.
    public final boolean dismissPopups(){
        if(rvSpeed.getVisibility() == View.VISIBLE){
            setViewVisible(false, rvSpeed);
            return false;
        }else if(rvClarity.getVisibility() == View.VISIBLE){
            setViewVisible(false, rvClarity);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Back first closes an open list and consumes the key. The default back handling runs only
     * when no list is open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(!dismissPopups())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
