/*
 * Stand-in for androidx.renderscript.RenderScript (the RenderScript support library is not served here).
 * The context object that RSBlurProcessor hands to Allocation, Type, Element and ScriptIntrinsicBlur;
 * the work itself runs in plain Java on the bitmap pixels, so it holds nothing. Written from the app's calls.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
