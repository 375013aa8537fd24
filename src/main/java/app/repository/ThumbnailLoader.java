/*
 * Declares loading a Bitmap thumbnail for a Uri at a requested width and height.
 */
package app.repository;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ThumbnailLoader {

    Bitmap loadThumbnail(Uri uri, int width, int height);
}
