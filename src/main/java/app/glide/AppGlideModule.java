/*
 * Marks this class for discovery by Glide's annotation processor.
 */
package app.glide;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class AppGlideModule {
}
