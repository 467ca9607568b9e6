/*
 * Wraps a buffered image and reports its pixel size from it.
 */
package app.magnifier;

import java.awt.image.BufferedImage;

/** An image to be animated, with its size. */
public class ImageSource {
    private final BufferedImage image;

    public ImageSource(BufferedImage image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * Package access to the wrapped image itself, not a copy.
     */
    static BufferedImage getImage(ImageSource source) {
        return source.image;
    }
}
