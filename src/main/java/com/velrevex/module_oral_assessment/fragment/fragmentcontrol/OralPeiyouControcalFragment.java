/*
 * Shows one of two child pages in the fl_controcal container: the page built by
 * OralPeiyouFragment, or an OralLabelFragment for a saved or picked course. init first clears any
 * children the system restored, then reads peiyou_id and peiyou_class_id from PrefsUtils. If an id
 * is saved, it opens the label page with those ids; otherwise it opens the peiyou page. Both child
 * pages get this fragment as their CourseListener. fetchCourse moves forward to the label page and
 * cancelRequests moves back, each through switchFragment on the shared child fragment manager.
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
import com.velrevex.module_oral_assessment.fragment.peiyou.OralPeiyouFragment;

public class OralPeiyouControcalFragment extends BaseFragment implements CourseListener {

    public String peiyouId = "";
    public String peiyouClassId = "";

    public Fragment peiyouFragment;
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

        // commit() is asynchronous, so this hint is set on `to` before the transaction has run.
        to.setUserVisibleHint(true);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        transaction = getChildFragmentManager().beginTransaction();
        // Pages that the system re-created with this fragment make way for the ones made here.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            transaction.remove(restored);
        }

        peiyouFragment = new OralPeiyouFragment(this);

        peiyouId = (String) PrefsUtils.get("peiyou_id", "");
        peiyouClassId = (String) PrefsUtils.get("peiyou_class_id", "");

        // PrefsUtils returns "" for a missing key, so a missing id and an empty id both land here.
        // In the else branch peiyouFragment is created but not added; the first cancelRequests
        // adds it through switchFragment.
        if (TextUtils.isEmpty(peiyouId)) {
            peiyouFragment.setUserVisibleHint(true);
            transaction.add(R.id.fl_controcal, peiyouFragment).commit();
        } else {
            labelFragment = new OralLabelFragment(this, peiyouId, peiyouClassId, false);
            labelFragment.setUserVisibleHint(true);
            transaction.add(R.id.fl_controcal, labelFragment).commit();
        }

    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.oral_fragment_controcal;
    }

    @Override
    public void fetchCourse(String bookId, String classId) {
        // The first call builds the label page in peiyou mode (false); later calls reuse it, and
        // refreshIds reloads its data for the new ids.
        if (labelFragment == null) {
            labelFragment = new OralLabelFragment(this, bookId, classId, false);
        } else {
            labelFragment.refreshIds(bookId, classId);
        }
        switchFragment(peiyouFragment, labelFragment);
    }

    @Override
    public void cancelRequests() {
        switchFragment(labelFragment, peiyouFragment);
    }
}
