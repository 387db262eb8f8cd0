/*
 * Shows a book name and a horizontally paged list of lessons for one bookId/classId pair. Data
 * comes from OralLabelPresenter: onResume and refreshIds each start two requests, whose results
 * return through the BookView callbacks showBookInfo and showWatchLesson. The switch button hands
 * control back to the parent through CourseListener.cancelRequests. It also removes the saved id
 * for the current mode, so the parent's next init opens its own page instead of this one. The ids
 * are written to and read back from the saved instance state.
 */
package com.velrevex.module_oral_assessment.fragment.label;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.PrefsUtils;
import app.vip.VipStatus;
import app.book.BookView;
import app.course.CourseListener;

import com.velrevex.lib_common.bean.BookInfoBean;
import com.velrevex.lib_common.bean.WatchLessonBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.adapter.OralLabelAdapter;

@SuppressLint("ValidFragment")
public class OralLabelFragment extends BaseMvpFragment<OralLabelPresenter> implements BookView {

    @BindView(R2.id.tv_book_name)
    public TextView tvBookName;
    @BindView(R2.id.rl_label)
    public RecyclerView rlLabel;
    @BindView(R2.id.tv_switch)
    public TextView tvSwitch;

    /**
     * Selects which PrefsUtils key the switch button clears: tongbu_id when true, peiyou_id when
     * false.
     */
    public boolean tongbuMode = true;

    public String bookId = "";  //同步包id 或 培优专项id
    public String classId = "";  //所属年级id 或 培优子包id
    /**
     * lessonType is sent as the bookType argument of loadBookInfo, and watchType as the bookZb
     * argument of loadWatchLesson; neither is changed anywhere in this class.
     */
    public String lessonType = "1";
    public String watchType = "zb";

    public OralLabelAdapter adapter;
    public CourseListener parentCallback;

    @SuppressLint("ValidFragment")
    public OralLabelFragment(CourseListener callback, String bId, String cId, boolean isTongbu) {
        this.parentCallback = callback;
        this.bookId = bId;
        this.classId = cId;
        this.tongbuMode = isTongbu;
    }

    /**
     * The system re-creates the fragment with this one; its ids come back from the saved state for
     * the requests that it makes before its parent replaces it.
     */
    public OralLabelFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation; both keys are always written by onSaveInstanceState, so the
        // ids come back as they were, including any null.
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getString("bookId");
            classId = savedInstanceState.getString("classId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bookId", bookId);
        outState.putString("classId", classId);
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.oral_activity_label;
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter takes the ids at this point; refreshIds later passes new ones through
        // setStageAndSubject, in class-then-book order.
        adapter = new OralLabelAdapter(getContext(), (BaseActivity) getActivity(), bookId, classId);
        rlLabel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlLabel.setAdapter(adapter);
        // Snaps scrolling so that it stops with one item aligned at a time.
        new PagerSnapHelper().attachToRecyclerView(rlLabel);
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent switches pages first, and the saved key is removed afterwards. The
                // parent's switch does not read PrefsUtils, so this order does not change which
                // page it shows.
                parentCallback.cancelRequests();
                if (tongbuMode) {
                    PrefsUtils.remove("tongbu_id");
                } else {
                    PrefsUtils.remove("peiyou_id");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back to this page always refetches with the
        // current ids.
        mPresenter.loadBookInfo(bookId, classId, lessonType, VipStatus.getVipCount());
        mPresenter.loadWatchLesson(bookId, classId, watchType, VipStatus.getVipCount());
    }

    public void refreshIds(String bId, String cId) {
        bookId = bId;
        classId = cId;
        // adapter stays null until init has run; in that case only the requests go out, and init
        // later builds the adapter with the updated fields.
        if (adapter != null) {
            adapter.setStageAndSubject(classId, bookId);
        }
        mPresenter.loadBookInfo(bookId, classId, lessonType, VipStatus.getVipCount());
        mPresenter.loadWatchLesson(bookId, classId, watchType, VipStatus.getVipCount());
    }

    @Override
    public BaseActivity bindBaseActivity() {
        // The presenter passes this activity to each ApiSubscriber, so the context must be a
        // BaseActivity or the cast throws.
        return (BaseActivity) getContext();
    }

    @Override
    public void showError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void showBookInfo(BookInfoBean data) {
        tvBookName.setText(data.getBookname());
    }

    @Override
    public void showWatchLesson(WatchLessonBean data) {
        // Replaces the list contents with the lessons in the response's result.
        adapter.resetItems(data.getResult());
    }
}
