/*
 * Opens the soft keyboard for an EditText by calling showSoftInput with the forced flag, then
 * toggleSoftInput with the same flag; ctx must supply the input method service.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void showKeyboard(EditText edit, Context ctx){
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        int options = InputMethodManager.SHOW_FORCED;
        imm.showSoftInput(edit, options);
        imm.toggleSoftInput(options,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
