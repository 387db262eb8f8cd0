/*
 * Loads the VIP card list and renders each card of the chosen title into the view's slots. It also
 * drives the purchase chain: VipModel creates an order, PayObserver hands the returned Pay to
 * PayManager, PayListenerAdapter routes the outcome, and onPayFinished shows a prompt whose
 * dismissal refreshes the user info and opens TradingRecordActivity. The vipCards list is the
 * shared state, so loadVipCards must succeed before showCardsByTitle or payForCard can find
 * anything. Both methods locate a card by counting matches of one title in list order, so the
 * count-th match is the slot or the year.
 */
package com.velrevex.module_mine.vip.presenter;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.util.UiUtils;
import app.util.ViewObserver;
import app.pay2.PayRequestFactory;
import app.vip.model.VipModel;
import app.vip.view.PayResultView;
import app.pay.PayManager;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.Pay;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.bean.VipCard;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;

import java.util.List;

public class BuyVipPresenter extends BasePresenter<PayResultView> {
    public VipModel model = new VipModel();

    /**
     * Null until loadVipCards succeeds, then replaced as a whole on each successful load; list
     * order matters because the n-th card with a title is the n-th slot and year option.
     */
    public List<VipCard> vipCards;

    public void loadVipCards() {
        model.getVipCards(new ViewObserver<Entity<List<VipCard>>>(mView) {
            @Override
            public void onSuccess(Entity<List<VipCard>> target) {
                vipCards = target.getData();
                // Once the list is stored, the "中小学通用卡" cards are rendered as the default
                // selection.
                showCardsByTitle("中小学通用卡");
            }
        });
    }

    public void payForCard(final int payType, String cardTitle, int year) {
        // The card to buy is the year-th card carrying the given title
        VipCard vipCard = null;
        if (vipCards != null) {
            // count rises only on title matches, so for titles [A, B, A, A] with cardTitle A and
            // year 2 the card at index 2 is picked; count never returns to year afterwards, so
            // finishing the loop does not change the pick.
            for (int i = 0, count = 0; i < vipCards.size(); i++) {
                VipCard _vipCard = vipCards.get(i);
                if (!cardTitle.equals(_vipCard.getTitle())) {
                    continue;
                }
                count++;
                if (count == year) {
                    vipCard = _vipCard;
                }
            }
        }
        // This covers both a list that has not loaded and fewer matching cards than year; in
        // either case no order is created.
        if (vipCard == null) {
            mView.showToast("数据异常");
            return;
        }
        // Captured here so the payment, setResult and finish steps all act on the activity that
        // started the purchase.
        final BaseActivity activity = mView.bindBaseActivity();
        // The list price, present price and card id go into the order, and the response continues
        // in PayObserver.
        model.createVipOrder(payType, vipCard.getPrice(), vipCard.getPresent_price(), vipCard.getId(), new PayObserver(mView, payType, activity));
    }

    /**
     * Carries payType and activity from order creation to the payment step, since the order
     * response does not hold them.
     */
    public class PayObserver extends ViewObserver<Entity<Pay>> {
        public final int payType;
        public final BaseActivity activity;

        public PayObserver(BaseView mView, int payType, BaseActivity activity) {
            super(mView);
            this.payType = payType;
            this.activity = activity;
        }

        @Override
        public void onSuccess(Entity<Pay> target) {
            // The Pay data becomes a request for the same payType that was used to create the
            // order.
            PayManager.pay(payType, PayRequestFactory.buildPayRequest(payType, target.getData()), activity, new PayListenerAdapter(this));
        }
    }

    /**
     * Cancel and failure only toast the reason; only success goes on to onPayFinished.
     */
    public class PayListenerAdapter implements PayManager.PayCallback {
        public final PayObserver observer;

        public PayListenerAdapter(PayObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onCancel(String reason) {
            mView.showToast(reason);
        }

        @Override
        public void onSuccess(String reason) {
            onPayFinished(reason, observer.activity);
        }

        @Override
        public void onFailure(String reason) {
            mView.showToast(reason);
        }
    }

    public final void onPayFinished(String reason, BaseActivity activity) {
        // Marks success for whatever launched this screen before the prompt appears.
        activity.setResult(Activity.RESULT_OK);
        // Dismissing the prompt continues the chain in ConfirmListener.
        UiUtils.showPromptDialog(activity, reason, new ConfirmListener(this, activity), 2000L);
    }

    /**
     * Static, so it reaches the presenter and activity through explicit fields instead of an outer
     * instance.
     */
    public static class ConfirmListener implements CommonDialog.DismissListener {

        public final BuyVipPresenter presenter;
        public final BaseActivity activity;

        public ConfirmListener(BuyVipPresenter presenter, BaseActivity activity) {
            this.presenter = presenter;
            this.activity = activity;
        }

        @Override
        public void onDismiss2(CommonDialog dialog) {
            // User info is fetched again so that the rest of the app sees the state after the
            // purchase.
            presenter.model.getUserInfo(new RefreshUserInfoObserver(this, presenter.mView));
        }

        public static class RefreshUserInfoObserver extends ViewObserver<Entity<Info>> {
            public final ConfirmListener confirmListener;

            public RefreshUserInfoObserver(ConfirmListener confirmListener, BaseView mView) {
                super(mView);
                this.confirmListener = confirmListener;
            }

            @Override
            public void onSuccess(Entity<Info> target) {
                // The refreshed info is broadcast first, and then this screen is replaced by the
                // trading record screen.
                UserInfo.notifyUserInfoChange(target.getData().getInfo());

                confirmListener.activity.start(TradingRecordActivity.class);
                confirmListener.activity.finish();
            }
        }
    }

    /**
     * Each matching card is sent with its 1-based match count as the slot index; for example,
     * price "30" with multiple 2 gives Math.round(60.0f) = 60, shown as "原价60".
     */
    public final void showCardsByTitle(String cardName) {
        // A price that Float.parseFloat rejects, or any other exception, ends the loop silently
        // and leaves later slots with their previous text.
        try {
            if (vipCards == null || vipCards.size() == 0) {
                return;
            }
            for (int i = 0, count = 0; i < vipCards.size(); i++) {
                VipCard vipCard = vipCards.get(i);
                if (!cardName.equals(vipCard.getTitle())) {
                    continue;
                }
                count++;
                mView.showPayResult(count, UiUtils.concat(vipCard.getVtitle(), "VIP"), "￥", vipCard.getPresent_price(), UiUtils.concat("原价", Math.round(Float.parseFloat(vipCard.getPrice()) * vipCard.getMultiple())));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both selectors only re-render; BuyVipActivity.pay reads the title chosen for purchase from
     * the views.
     */
    public void selectJuniorCard() {
        showCardsByTitle("中小学通用卡");
    }

    public void selectSeniorCard() {
        showCardsByTitle("高中专属卡");
    }
}
