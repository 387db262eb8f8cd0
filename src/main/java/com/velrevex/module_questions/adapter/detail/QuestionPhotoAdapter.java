/*
 * Shows an answer's photos followed by an add cell, which is a null entry appended by resetItems
 * and drawn with its own layout. Tapping a photo opens the photo viewer at that photo, and the
 * delete button posts the photo on the EventBus and removes it. The add cell asks the hosting
 * ExericiseDetailActivity to load photos. At most five cells are shown, and lockActions hides the
 * add and delete buttons.
 */
package com.velrevex.module_questions.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.viewholder.ViewHelper;
import app.listener.ItemSizeProvider;
import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.bean.DoneStateBean;
import com.velrevex.module_questions.ui.exercise.detail.ExericiseDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionPhotoAdapter extends QuickAdapter<Homework.Info.Photo> {
    public boolean locked;
    /**
     * Question position used when posting that the last photo was removed.
     */
    public int selectedPosition;

    public void setSelectedPosition(int position){
        selectedPosition=position;
    }
    public QuestionPhotoAdapter(Context context) {
        super(context);
        setViewTypeProvider(new ItemSizeProvider<Homework.Info.Photo>() {
            @Override
            public int getItemSize(Homework.Info.Photo item, int position, boolean isFooter) {
                // The view type is the layout resource itself: the add layout for the null marker,
                // the photo layout otherwise.
                return isAddPosition(QuestionPhotoAdapter.this,position) ? R.layout.que_item_photo_add : R.layout.que_item_photo;
            }
        });
    }

    public static boolean isAddPosition(QuestionPhotoAdapter adapter,int position){
        return adapter.isAddItem(position);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Homework.Info.Photo item, int position) {
        if (isAddItem(position)) {
            ViewHelper helper = holder.getView(R.id.iv_add);
            helper.setOnClickListener(this);
            helper.setVisible(!locked);
        } else {
            //icon
            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon).getView();
            ImageLoader.load(context, imageView, item.getUrl());

            //进度条
            ViewHelper progressHelper = holder.getView(R.id.view_progress);
            // Shows a progress overlay while the photo is still loading.
            progressHelper.setVisible(item.isLoading());

            //删除按钮
            ViewHelper deleteHelper = holder.getView(R.id.iv_delete);
            deleteHelper.setVisible(!locked);
            deleteHelper.setOnClickListener(this);
            // The position tag tells onClick which item to delete.
            deleteHelper.setTag(position);
        }

        //margin
        holder.setMarginLeft(position == 0 ? 0 : getDimensionPixelSize(R.dimen.qb_px_20));
    }

    public final boolean isAddItem(int position) {
        return getItem(position) == null;
    }

    @Override
    public void onItemClick(View v, Homework.Info.Photo item, int position) {
        super.onItemClick(v, item, position);
        // The add cell and photos still loading do not open the viewer.
        if (isAddItem(position) || item.isLoading()) {
            return;
        }
        List<String> images = new ArrayList<>(getDataSize());
        int current = 0;
        int index = 0;
        for (Homework.Info.Photo photo : getItems()) {
            // current is the clicked photo's index among photos with a path, because empty paths
            // are skipped; items A, B with empty path, C and null, with a tap on C, give images
            // [A, C] and current 1.
            if (index++ == position) current = images.size();
            if (photo != null) {
                String path = photo.getPath();
                if (!TextUtils.isEmpty(path))
                    images.add(path);
            }
        }
        Router.getInstance().openPhotoViewer(images, current);
    }


    public void lockActions() {
        locked = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Caps the cells at five: three photos plus the marker show four cells, while five photos
        // plus the marker show only the photos and no add cell.
        return count >= 5 ? 5 : count;
    }

    @Override
    public int getDataSize() {
        // Subtracts the trailing null marker so the result counts photos only.
        return super.getDataSize()-1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.iv_delete) {

            int pos = (int) v.getTag();
            Homework.Info.Photo photo = getItem(pos);
            EventBus.getDefault().post(photo);
            removeItem(pos);
            // When the last photo is gone, a DoneStateBean with the text answer not done is posted
            // for selectedPosition.
            if (getDataSize()==0){
                DoneStateBean doneState=new DoneStateBean();
                doneState.setPostion(selectedPosition);
                doneState.setDoneText(false);
                EventBus.getDefault().post(doneState);
            }
        }else if (v.getId()==R.id.iv_add){
            // Only an ExericiseDetailActivity host can load photos; other contexts ignore the tap.
            if (context instanceof ExericiseDetailActivity){
                ((ExericiseDetailActivity) context).loadPhotoList();
            }
        }
    }

    @Override
    public void appendItems(List<Homework.Info.Photo> items) {
        // Inserts before the last shown cell, which is the add marker while fewer than five cells
        // show; two photos plus the marker give a count of 3 and insertion at index 2.
        super.addItems(getItemCount()-1, items);
    }

    @Override
    public void resetItems(List<Homework.Info.Photo> resetItems) {
        // Appends the add marker to the caller's list itself unless a null is already present, so
        // the list must be non-null and modifiable.
        if (!resetItems.contains(null)){
            //添加按钮
            resetItems.add(null);
        }
        super.resetItems(resetItems);
    }
}
