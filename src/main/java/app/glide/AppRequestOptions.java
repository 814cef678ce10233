package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that AppRequestManager stores.
 */
public final class AppRequestOptions extends RequestOptions {
}
