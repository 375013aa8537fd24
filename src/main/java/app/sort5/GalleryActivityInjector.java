/*
 * AndroidInjector for GalleryActivity, created for a given instance through the nested abstract
 * Builder.
 */
package app.sort5;

import com.mellania.QKSMS.feature.gallery.GalleryActivity;
import dagger.android.AndroidInjector;

public interface GalleryActivityInjector extends AndroidInjector<GalleryActivity> {

  abstract class Builder extends AndroidInjector.Builder<GalleryActivity> {}
}
