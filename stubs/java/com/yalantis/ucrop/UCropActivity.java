package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the uCrop stand-in: the crop screen. It cuts the largest centred part of the source
 * picture that has the requested aspect ratio, scales it down to fit the maximum size, writes it
 * to the destination Uri in the chosen format and returns RESULT_OK with that Uri as data
 * (RESULT_CANCELED when the picture can't be read or written).
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        getWindow().setStatusBarColor(extras.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0xFF000000));
        TextView bar = new TextView(this);
        bar.setGravity(Gravity.CENTER);
        bar.setText("正在裁剪…");
        bar.setBackgroundColor(extras.getInt(UCrop.Options.EXTRA_TOOLBAR_COLOR, 0xFF000000));
        bar.setTextColor(extras.getInt(UCrop.Options.EXTRA_TOOLBAR_WIDGET_COLOR, 0xFFFFFFFF));
        setContentView(bar);
        // Crops at once to the largest centred area of the requested ratio, whereas uCrop lets the
        // user move, zoom and rotate the frame.
        new Thread(() -> {
            Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
            boolean done = crop(extras.getParcelable(UCrop.EXTRA_INPUT_URI), output, extras);
            runOnUiThread(() -> {
                // Any failure gives RESULT_CANCELED here, whereas uCrop reports it as
                // UCrop.RESULT_ERROR with the error in the data.
                setResult(done ? RESULT_OK : RESULT_CANCELED, done ? new Intent().setData(output) : null);
                finish();
            });
        }).start();
    }

    private boolean crop(Uri input, Uri output, Bundle extras) {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return false;
        }
        if (source == null) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X);
        int maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min(maxX / (float) width, maxY / (float) height);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        String format = extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name());
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            // Quality is fixed at 90 here, whereas uCrop reads it from the compression-quality
            // option.
            return result.compress(Bitmap.CompressFormat.valueOf(format), 90, out);
        } catch (Exception e) {
            return false;
        }
    }
}
