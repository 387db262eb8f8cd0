package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Matisse stand-in: the picker screen. It lists the device's images of the chosen
 * types from MediaStore, newest first, in a three-column grid; a tap selects or unselects one (up
 * to maxSelectable), and 完成 returns the selected Uris in the order they were tapped.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** The selection that started this screen (set by SelectionCreator.forResult). */
    public static SelectionCreator selection;

    private final List<Uri> images = new ArrayList<>();
    private final List<String> types = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (selection.theme != 0) {
            setTheme(selection.theme);
        }
        super.onCreate(savedInstanceState);
        loadImages();
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MatisseActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setPadding(6, 6, 6, 6);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Uri uri = images.get(position);
                view.setBackgroundColor(selected.contains(uri) ? Color.parseColor("#FF8A00") : Color.TRANSPARENT);
                int thumbnail = (int) (size * selection.thumbnailScale);
                ColorDrawable placeholder = new ColorDrawable(Color.DKGRAY);
                if (MimeType.GIF.mimeType.equals(types.get(position))) {
                    selection.imageEngine.loadGifThumbnail(MatisseActivity.this, thumbnail, placeholder, view, uri);
                } else {
                    selection.imageEngine.loadThumbnail(MatisseActivity.this, thumbnail, placeholder, view, uri);
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = images.get(position);
            // A tap past maxSelectable is ignored without a message, whereas Matisse tells the
            // user the limit is reached.
            if (!selected.remove(uri) && selected.size() < selection.maxSelectable) {
                selected.add(uri);
            }
            updateDone();
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        done = new Button(this);
        done.setOnClickListener(v -> {
            // Only the Uri list is returned, whereas Matisse also puts the file paths under a
            // separate extra.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected));
            finish();
        });
        updateDone();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadImages() {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(base,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        // Every matching image goes into one grid with no album choice, whereas Matisse lets the
        // user switch between albums.
        while (cursor.moveToNext()) {
            String type = cursor.getString(1);
            for (MimeType mimeType : selection.mimeTypes) {
                if (mimeType.mimeType.equals(type)) {
                    images.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
                    types.add(type);
                    break;
                }
            }
        }
        cursor.close();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + selection.maxSelectable + ")");
        done.setEnabled(!selected.isEmpty());
    }
}
