// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates, not served
// here): the style of a TemplateView. The code sets no style values, so it holds none.
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
