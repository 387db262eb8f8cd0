/*
 * Shows a bottom popup with a scroll picker of tags and reports the chosen position through
 * Callback. The constructor prepends an entry with id -1 to the caller's list. It then configures
 * a PopupHelper whose initializer fills the picker with one label per entry and wires both buttons
 * to this object. Picker value changes are kept in selectedIndex, which the confirm button hands
 * to onSelected after closing the popup.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.velrevex.lib_common.R;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.widget.NumberPickerView;

import java.util.List;

import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;

public class TagPickerPopup implements View.OnClickListener, NumberPickerView.OnValueChangeListener {
    public Callback callback;
    public PopupHelper popup;
    /**
     * Starts at 0, the prepended entry, and changes only when the picker reports a new value, so
     * confirming without scrolling selects that entry.
     */
    public int selectedIndex;

    public interface Callback {
        void onSelected(int index);

        void onDismiss();
    }

    public TagPickerPopup(Context context, List<TagBean> list, @NonNull Callback callback) {
        this.callback = callback;
        TagBean tagBean = new TagBean();
        tagBean.setTitle("全部版本");
        tagBean.setId(-1);
        // Changes the caller's list in place. Positions shift by one, so picker index i maps to
        // the caller's former element i - 1. Building a second popup from the same list adds a
        // second leading entry.
        list.add(0, tagBean);

        PopupHelper popupHelper = PopupHelper.create();
        popupHelper.setup(context, new PopupConfigurer() {
            @Override
            public PopupConfig configure(PopupConfig config) {
                config.layoutRes = R.layout.common_popup_publish_picker;
                config.width = -1;
                config.height = (int) context.getResources().getDimension(R.dimen.qb_px_420);
                return config;
            }
        });

        popupHelper.setInitializer(new PopupHelper.PopupInitializer() {
            @Override
            public void initialize(ViewFinder finder, PopupWindow innerPopup) {
                finder.findView(R.id.tv_cancel).setOnClickListener(TagPickerPopup.this);
                finder.findView(R.id.tv_ensure).setOnClickListener(TagPickerPopup.this);

                int size = list.size();
                String[] strings = new String[size];
                String format = context.getString(R.string.common_string_publish_picker_text);
                for (int i = 0; i < size; i++) {
                    TagBean item = list.get(i);
                    // An entry with a full name uses the format resource with full name and title
                    // as its two arguments; other entries show the title alone.
                    if (item.getFullName() != null) {
                        strings[i] = String.format(format, item.getFullName(), item.getTitle());
                    } else {
                        strings[i] = item.getTitle();
                    }
                }

                NumberPickerView picker = (NumberPickerView)
                        finder.findView(R.id.view_picker).getView();
                picker.updateDisplayedValues(strings);
                picker.setOnValueChangedListener(TagPickerPopup.this);
            }
        });
        popupHelper.setDismissListener(new PopupHelper.DismissListener() {
            @Override
            public void onDismiss() {
                callback.onDismiss();
            }
        });
        this.popup = popupHelper;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        this.selectedIndex = newVal;
    }

    public boolean isShowing() {
        return this.popup.isShowing();
    }

    public void show() {
        if (this.popup != null) {
            this.popup.showAtBottom();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (this.popup != null && this.popup.isShowing())
                popup.dismiss();
        } else if (id == R.id.tv_ensure) {
            // Dismisses only if the popup is showing, but reports the selection either way.
            if (this.popup != null && this.popup.isShowing())
                popup.dismiss();
            this.callback.onSelected(selectedIndex);
        }
    }
}
