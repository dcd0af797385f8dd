/*
 * Loads an image from a Uri into an ImageView through Glide. Glide.with(view) ties the request to
 * the view's lifecycle. The entry checks throw before any load starts if the view or uri is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageExtensionsKt {

    public static final void loadImage(ImageView imageView, Uri uri, boolean centerCrop) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        RequestBuilder<Drawable> requestBuilder = Glide
            .with(imageView)
            .load(uri);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(this).load(uri)");
        // The centre-crop option is applied only when centerCrop is true. Otherwise the request
        // loads unchanged.
        if (centerCrop) {
            requestBuilder = requestBuilder.apply(RequestOptions.centerCropTransform());
        }
        // This call starts the load and shows the result in the view.
        requestBuilder.into(imageView);
    }
}
