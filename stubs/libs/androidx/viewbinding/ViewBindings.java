/*
 * Stand-in for androidx.viewbinding.ViewBindings (the view-binding library of the Android Gradle
 * plugin, which the registry does not serve). Not the real library: only what the app's binding
 * classes (com.norledor.databinding) use.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {

    /**
     * The view with the given id among the root's descendants (the root itself is not looked at),
     * or null when there is none or the root has no children.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
