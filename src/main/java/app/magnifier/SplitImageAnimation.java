package app.magnifier;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

/**
 * Describes how an image is gradually split into smaller parts.
 */
public final class SplitImageAnimation implements Paintable {
  private final static int STAGE_ZERO = 0;

  private final static int STAGE_ONE = 1;

  private final static int STAGE_TWO = 2;

  private final static int STAGE_THREE = 3;

  private final static int STAGE_FOUR = 4;

  /**
   * The shared random number generator for the motion and the fading of the
   * image parts.
   */
  private final static Random RANDOM = new Random();

  /**
   * The position and size of the entire image from which the image parts are
   * generated.
   */
  private final Rectangle bounds;

  /**
   * The image parts into which the image is split.
   */
  private final BufferedImage[] images;

  /**
   * The motion parameters of each image part.
   */
  private final double[][] offsets;

  /**
   * Decides whether the image should be gradually recovered or gradually
   * disappearing.
   */
  private final boolean reverse;

  /**
   * Decides the progress of the image split animation.
   */
  private double progress;

  /*
   * Creates a new instance of {@code SplitImageAnimation}.
   */
  SplitImageAnimation(final Rectangle bounds,
      final BufferedImage[] images, final double[][] offsets,
      final boolean reverse) {
    this.bounds = bounds;
    this.images = images;
    this.offsets = offsets;
    this.reverse = reverse;
    // Progress runs from 0 to 1. At 0 a forward animation draws the parts in place, and a reverse
    // one draws them fully scattered.
    this.progress = 0.0;
  }

  /**
   * Returns the progress of the drawing animation.
   *
   * @return the progress of the drawing animation.
   */
  public double getProgress() {
    return this.progress;
  }

  /**
   * Sets the progress of the drawing animation.
   *
   * @param progress
   *          the new progress of the drawing animation.
   */
  public void setProgress(final double progress) {
    this.progress = progress;
  }

  /*
   * @see Paintable#paint(Graphics2D)
   */
  public void paint(final Graphics2D graphics) {
    // Displacement is in 0..55; e.g. progress 0.4 gives 22 forward and 33 reverse.
    final double centerX = this.bounds.getCenterX();
    final double centerY = this.bounds.getCenterY();
    final double displacement = (this.reverse ? 1.0 - this.progress
        : this.progress) * 55.0;
    // reverse -> 1.0 - progress
    // otherwise -> progress
    for (int i = 0; i < this.images.length; i++) {
      // offsets per part: [0],[1] start offset from the centre; [2],[3] drift per unit of
      // displacement; [4] fade threshold.
      final int x = (int) (centerX + (displacement * this.offsets[i][2]
          + this.offsets[i][0]));
      final int y = (int) (centerY + (displacement * this.offsets[i][3]
          + this.offsets[i][1]));

      // Transform and composite are saved and restored per part so rotation and alpha do not
      // accumulate.
      final AffineTransform transform = graphics.getTransform();
      // Each part turns about its own centre by 0.035 rad per unit; at full displacement 55 that
      // is 1.925 rad.
      graphics.rotate(0.035 * displacement, x
          + this.images[i].getWidth() * 0.5, y + this.images[i].getHeight()
          * 0.5);

      final Composite composite = graphics.getComposite();
      if (!this.reverse && this.progress >= this.offsets[i][4]) {
        graphics.setComposite(AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER,
            1.0 > this.offsets[i][4] ? (float) ((1.0 - this.progress) / (1.0 - this.offsets[i][4]))
                : 0.0f));
      }

      if (this.reverse && this.progress <= this.offsets[i][4]) {
        graphics.setComposite(AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER,
            0.0 < this.offsets[i][4] ? (float) (this.progress / this.offsets[i][4])
                : 1.0f));
      }

      graphics.drawImage(this.images[i], x, y, null);
      graphics.setComposite(composite);
      graphics.setTransform(transform);
    }
  }

  /*
   * @see Paintable#getBounds()
   */
  public Rectangle getBounds() {
    final Rectangle rectangle = new Rectangle();
    final double centerX = this.bounds.getCenterX();
    final double centerY = this.bounds.getCenterY();
    final double displacement = (this.reverse ? 1.0 - this.progress
        : this.progress) * 55.0;
    // reverse -> 1.0 - progress
    // otherwise -> progress
    for (int i = 0; i < this.images.length; i++) {
      // each part turns about its own centre, so a margin of half its diagonal on every side
      // covers it
      final int margin = (int) Math.ceil(hypot(this.images[i].getWidth(), this.images[i].getHeight()) * 0.5);
      final int x = (int) (centerX + (displacement * this.offsets[i][2]
          + this.offsets[i][0])) - margin;
      final int y = (int) (centerY + (displacement * this.offsets[i][3]
          + this.offsets[i][1])) - margin;
      if (x < rectangle.x) {
        rectangle.width += rectangle.x - x;
        rectangle.x = x;
      }
      if (y < rectangle.y) {
        rectangle.height += rectangle.y - y;
        rectangle.y = y;
      }
      if (x + this.images[i].getWidth() + 2 * margin > rectangle.x + rectangle.width) {
        rectangle.width += x + this.images[i].getWidth() + 2 * margin - rectangle.x
            - rectangle.width;
      }
      if (y + this.images[i].getHeight() + 2 * margin > rectangle.y + rectangle.height) {
        rectangle.height += y + this.images[i].getHeight() + 2 * margin - rectangle.y
            - rectangle.height;
      }
    }

    return rectangle;
  }

  /*
   * Creates a new image split animation for the given image.
   */
  public static SplitImageAnimation create(final ImageSource imageSource,
      final Rectangle drawingBounds, final int splitSize,
      final boolean reverse) {
    final int imageWidth = imageSource.getWidth();
    final int imageHeight = imageSource.getHeight();
    int finalSplitSize = splitSize;
    // halve the split size until every part is at least one pixel wide and high
    while (imageWidth / finalSplitSize == 0 || imageHeight / finalSplitSize == 0) {
      // E.g. a 100×30 image with splitSize 64 halves to 32 and then 16, since 30/64 and 30/32 are
      // 0.
      finalSplitSize /= 2;
    }
    // The remainder is spread over the first columns and rows: 100 px in 16 parts gives 4 columns
    // of 7 and 12 of 6.
    final int splitXSize = imageWidth % finalSplitSize;
    final int partialWidth = imageWidth / finalSplitSize;
    final int splitYSize = imageHeight % finalSplitSize;
    final int partialHeight = imageHeight / finalSplitSize;

    // Start offsets are measured from the centre of the drawing bounds; width 200 and sourceX 28
    // give -72.
    final double offsetX = drawingBounds.getWidth() * 0.5;
    final double offsetY = drawingBounds.getHeight() * 0.5;
    final BufferedImage[] images = new BufferedImage[finalSplitSize
        * finalSplitSize];
    final double[][] offsets = new double[images.length][5];

    final BufferedImage image = ImageSource.getImage(imageSource);

    int sourceY = 0;
    for (int i = 0; i < finalSplitSize; i++) {
      final int pHeight = partialHeight + (i < splitYSize ? 1 : 0);
      int sourceX = 0;
      for (int j = 0; j < finalSplitSize; j++) {
        final int pWidth = partialWidth + (j < splitXSize ? 1 : 0);
        // Parts are stored row by row, so the part in row i and column j is at i * size + j.
        final int k = i * finalSplitSize + j;
        images[k] = image.getSubimage(sourceX, sourceY, pWidth, pHeight);
        offsets[k][0] = sourceX - offsetX;
        offsets[k][1] = sourceY - offsetY;
        for (int choice = 0; choice < 2; choice++) {
          // Drift is a random fraction of the start offset, so parts move away from the centre. An
          // offset of 0 gets ±1 so that part still moves.
          offsets[k][choice + 2] = RANDOM.nextDouble() * offsets[k][choice];
          if (0.0 == offsets[k][choice]) {
            offsets[k][choice + 2] = RANDOM.nextBoolean() ? 1.0 : -1.0;
          }
        }
        // The threshold is in [0, 0.5) for reverse and (0.5, 1] otherwise.
        offsets[k][4] = RANDOM.nextDouble() * 0.5;
        if (!reverse) {
          offsets[k][4] = 1.0 - offsets[k][4];
        }
        sourceX += pWidth;
      }
      sourceY += pHeight;
    }

    return new SplitImageAnimation(drawingBounds, images, offsets, reverse);
  }

  /*
   * Returns the squareroot of the sum of the squares of the given values.
   */
  static double hypot(final double valueOne, final double valueTwo) {
    return Math.sqrt(valueOne * valueOne + valueTwo * valueTwo);
  }
}
