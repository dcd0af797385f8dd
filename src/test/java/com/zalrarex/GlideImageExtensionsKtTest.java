/*
 * Checks that loadImage decodes a file URI into an ImageView and crops the picture to the view
 * only when its flag is set. load writes a 40x20 solid red PNG to a temporary file and gives a
 * view a fixed 20x20 size. It then calls loadImage and polls the main looper through
 * TestSupport.waitFor until a drawable appears. It returns that drawable's intrinsic size as
 * "WxH", and the test compares the cropped and uncropped results.
 */
package com.zalrarex;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.GlideImageExtensionsKt;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageExtensionsKtTest {

    /** Loads a 40x20 image into a 20x20 view and returns the loaded drawable's size. */
    String load(boolean centerCrop) throws Exception {
        File file = File.createTempFile("image", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        // The view is measured and laid out at exactly 20x20 before loading, because both expected
        // sizes below are worked out from that box.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        imageView.layout(0, 0, 20, 20);
        GlideImageExtensionsKt.loadImage(imageView, Uri.fromFile(file), centerCrop);
        // The image is decoded off the main thread, so the result only reaches the view once the
        // main looper has been run.
        TestSupport.waitFor(() -> imageView.getDrawable() != null);
        return imageView.getDrawable().getIntrinsicWidth() + "x" + imageView.getDrawable().getIntrinsicHeight();
    }

    @Test
    public void loadsTheFileCentreCroppedOnlyWhenAsked() throws Exception {
        // Cropping to fill 20x20 scales 40x20 by max(20/40, 20/20) = 1 and cuts the width to 20,
        // giving 20x20. Without cropping, the image is scaled by min(0.5, 1) = 0.5 to fit, giving
        // 20x10.
        assertEquals("20x20", load(true));
        assertEquals("20x10", load(false));
    }
}
