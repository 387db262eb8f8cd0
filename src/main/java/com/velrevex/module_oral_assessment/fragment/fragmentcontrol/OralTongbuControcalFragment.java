/*
 * Works like the peiyou controller, but for the tongbu page: only tongbu_id is read from
 * PrefsUtils. init removes restored children, then adds either OralTongbuFragment alone or both
 * pages with the tongbu page hidden. The tongbu page reports a picked book through fetchCourse,
 * which shows the label page. The label page's switch button calls cancelRequests, which shows the
 * tongbu page again. All changes go through the child fragment manager and the fl_controcal
 * container.
 */
package com.velrevex.module_oral_assessment.fragment.fragmentcontrol;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.PrefsUtils;
import app.course.CourseListener;

import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.fragment.label.OralLabelFragment;
import com.velrevex.module_oral_assessment.fragment.tongbu.OralTongbuFragment;

public class OralTongbuControcalFragment extends BaseFragment implements CourseListener {

    public String tongbuId;

    public Fragment tongbuFragment;
    public OralLabelFragment labelFragment;

    public FragmentTransaction transaction;

    /**
     *显示相应的fragment
     */
    public final void switchFragment(Fragment from, Fragment to) {

        transaction = getChildFragmentManager().beginTransaction();

        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.fl_controcal, to).commit();
        } else {
            transaction.hide(from).show(to).commit();
        }

        to.setUserVisibleHint(true);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        transaction = getChildFragmentManager().beginTransaction();
        // Pages that the system re-created with this fragment make way for the ones made here.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            transaction.remove(restored);
        }

        tongbuFragment = new OralTongbuFragment(this);

        // A missing key yields "", so isEmpty treats "never saved" and "cleared by the label page"
        // the same way.
        tongbuId = (String) PrefsUtils.get("tongbu_id", "");

        // With a saved tongbu_id both fragments go into the same container, tongbuFragment hidden
        // and labelFragment added last, and the class id is fixed to "1".
        if (TextUtils.isEmpty(tongbuId)) {
            tongbuFragment.setUserVisibleHint(true);
            transaction.add(R.id.fl_controcal, tongbuFragment).commit();
        } else {
            labelFragment = new OralLabelFragment(this, tongbuId, "1", true);
            labelFragment.setUserVisibleHint(true);
            // Because tongbuFragment is already added here, a later cancelRequests takes the
            // show() branch of switchFragment rather than adding it a second time.
            transaction.add(R.id.fl_controcal, tongbuFragment).hide(tongbuFragment).add(R.id.fl_controcal, labelFragment).commit();
        }

    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.oral_fragment_controcal;
    }

    @Override
    public void fetchCourse(String bookId, String classId) {
        // Unlike init, the class id here is the one passed in, not the fixed "1"; the page is
        // built in tongbu mode (true).
        if (labelFragment == null) {
            labelFragment = new OralLabelFragment(this, bookId, classId, true);
        } else {
            labelFragment.refreshIds(bookId, classId);
        }
        switchFragment(tongbuFragment, labelFragment);
    }

    @Override
    public void cancelRequests() {
        switchFragment(labelFragment, tongbuFragment);
    }
}
