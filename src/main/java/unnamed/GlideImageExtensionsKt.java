package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideImageExtensionsKt {

    public static final void loadImage(ImageView imageView, Uri uri, boolean centerCrop) {
        n40.e(imageView, "<this>");
        n40.e(uri, "uri");
        bp0<Drawable> requestBuilder = Glide
            .with(imageView)
            .load(uri);
        n40.d(requestBuilder, "with(this).load(uri)");
        // The extra option from lp0 is applied only when centerCrop is true. Otherwise the request
        // loads unchanged.
        if (centerCrop) {
            requestBuilder = requestBuilder.c(lp0.n0());
        }
        requestBuilder.y0(imageView);
    }
}
