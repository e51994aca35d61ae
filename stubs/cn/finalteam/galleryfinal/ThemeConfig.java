// Stand-in for GalleryFinal's theme (GalleryFinal is not served): the colours and icons are kept; the
// platform picker used by the stand-in draws its own screens.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    private final int titleBarBgColor;
    private final int titleBarTextColor;
    private final int iconBack;
    private final int iconFolderArrow;
    private final int checkSelectedColor;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        titleBarTextColor = builder.titleBarTextColor;
        iconBack = builder.iconBack;
        iconFolderArrow = builder.iconFolderArrow;
        checkSelectedColor = builder.checkSelectedColor;
    }

    /**
     * Fields left unset stay 0 in this stub, whereas GalleryFinal's builder starts from its own
     * default colours and icons.
     */
    public static class Builder {
        private int titleBarBgColor;
        private int titleBarTextColor;
        private int iconBack;
        private int iconFolderArrow;
        private int checkSelectedColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setIconBack(int resId) {
            iconBack = resId;
            return this;
        }

        public Builder setIconFolderArrow(int resId) {
            iconFolderArrow = resId;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
