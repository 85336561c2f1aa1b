/*
 * Blurs a bitmap with the RenderScript ScriptIntrinsicBlur, copying the result back into the
 * bitmap that was passed in. Each call creates a fresh RenderScript context and frees it before
 * returning.
 */
package com.norledor.ticketview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {

    // Blurs the bitmap in place and returns the same instance.
    public static Bitmap blur(Context context, Bitmap image, float blurRadius) {

        // A null or recycled bitmap is returned as is, with no blur.
        if(image == null || image.isRecycled())
            return image;
        // On releases below Jelly Bean the image comes back unblurred.
        if(!Utils.isJellyBeanAndAbove())
            return image;

        RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, image);
        final Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        // The intrinsic accepts radii above 0 and up to 25.
        theIntrinsic.setRadius(blurRadius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(image);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return image;
    }
}
