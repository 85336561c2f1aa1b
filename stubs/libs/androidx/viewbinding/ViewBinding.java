/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding library of the Android Gradle
 * plugin, which the registry does not serve). Not the real library: only what the app's binding
 * classes (com.norledor.databinding) use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; its root is the layout's top view. */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
