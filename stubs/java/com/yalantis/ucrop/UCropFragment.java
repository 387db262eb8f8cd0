package com.yalantis.ucrop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Part of the uCrop stand-in. The app only names the result that a crop fragment hands to its
 * host (app.crop.CropHost); the stand-in crops in {@link UCropActivity}.
 */
public class UCropFragment extends Fragment {

    /** A crop's outcome: an Activity result code and its data. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
