package ir.bellezo.monajat.font;

/**
 * Fonts shipped in assets, each with its path there.
 */
public enum FontName {
    IRANSans("fonts/irsans.ttf");

    final String path;

    FontName(String path) {
        this.path = path;
    }
}
