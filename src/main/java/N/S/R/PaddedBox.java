package N.S.R;

import N.S.JP;
import N.S.PortLayout;
import N.S.PortRegistry;
import N.S.RB;
import N.S.VX;
import N.S.ij;
import N.S.pa;
import N.S.vM;
import N.geom.Spacing;
import N.io.FormatException;
import app.magnifier.DefaultPortRealizer;
import app.magnifier.PortRealizer;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Shape implementation for a node that requires margin and padding spacings.
 * Holds preferred width and height geometry data as well.
 *
 */
public class PaddedBox extends DefaultPortRealizer implements Boxed
{
	private boolean enabled = true;

	private boolean autoSize;

	private boolean needsRefresh;

	/**
	 * Preferred size applies while auto size is on; switching auto size on may grow it to the port
	 * layout size.
	 */
	private double prefWidth = 100.0;
	private double prefHeight = 80.0;

	private double marginTop;
	private double marginBottom;
	private double marginLeft;
	private double marginRight;

	/**
	 * Every side of the padding starts at 15; margins start at zero.
	 */
	private double padTop = 15.0;
	private double padBottom = 15.0;
	private double padLeft = 15.0;
	private double padRight = 15.0;

	private boolean notifying;

	/**
	 * Created lazily by getView and kept only while a layouter is configured.
	 */
	private ExpandableView view;
	
    /**
     * Creates an enabled box shape with default geometry data.
     */
    public PaddedBox()
    {
        this.setEnabled(true);
    }

    /**
     * Creates a duplicate of the given shape.
     */
    public PaddedBox(PortRealizer c)
    {
        super(c);
        if (c instanceof PaddedBox)
        {
            this.copyFrom((PaddedBox) c);
        }
    }

    /**
     * Sets the internal state from the given shape.
     */
    protected void copyFrom(DefaultPortRealizer c)
    {
        // The flag is off while state is copied and takes the source's value at the end. When the
        // source is not a PaddedBox, it stays false after this call.
        this.setEnabled(false);
        super.copyFrom(c);

        if (c instanceof PaddedBox)
        {
            PaddedBox other = (PaddedBox) c;
            // With a layouter configured, setMargin and setPadding each run a full layout.
            this.setMargin(other.getMargin());
            this.setPadding(other.getPadding());
            this.setPrefWidth(other.getPrefWidth());
            this.setPrefHeight(other.getPrefHeight());
            this.setAutoSize(other.isAutoSize());

            this.setEnabled(other.isEnabled());
        }
    }

    /**
     * Maps each interface to an entry. Three classes share one PainterEntry and four share one
     * ListenerEntry built over a single new PortRegistry. Each call builds new entries.
     */
    public static Map createRegistry()
    {
        Map map = getFactory().createMap();
        PortRegistry registry = new PortRegistry();
        ListenerEntry listenerEntry = new ListenerEntry(registry);
        PainterEntry painterEntry = new PainterEntry();
        map.put(x.class, painterEntry);
        map.put(vM.class, painterEntry);
        map.put(RB.class, painterEntry);
        map.put(pa.class, listenerEntry);
        map.put(VX.class, listenerEntry);
        map.put(ij.class, listenerEntry);
        map.put(JP.class, listenerEntry);
        return map;
    }

    /**
     * Sets the bounds of this box shape to the specified rectangle, running the layout first.
     */
    public void setBounds(Rectangle2D r)
    {
        // While the layouter runs from here, nested setBounds calls return without effect, so
        // layout cannot re-enter itself through this method.
        if (this.notifying)
        {
            return; // Prevent setting bounds during layout.
        }
		if (this.configuration.layouter != null)
        {
            // The box is marked for refresh and laid out before the new bounds are applied.
            this.setNeedsRefresh(true);
            try
            {
                // The flag is reset in finally, so a layouter that throws does not leave every
                // later setBounds call ignored.
                this.notifying = true;
				this.configuration.layouter.layout(this);
            }
            finally
            {
                this.notifying = false;
            }
        }
        // Runs whether or not a layouter is configured.
        super.setBounds(r);
    }

    /**
     * Returns the enabled flag for this node shape.
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Sets the enabled flag for this node shape.
     */
    public void setEnabled(boolean b)
    {
        this.enabled = b;
    }

    /**
     * Returns the automatic size calculation state of this box shape.
     */
    public boolean isAutoSize()
    {
        return this.autoSize;
    }

	/**
	 * Returns true if this node shape needs to be refreshed in a layout task.
	 */
	public boolean isNeedsRefresh()
	{
		return this.needsRefresh;
	}

	/**
     * Set this node shape to needs refresh for the next layout task.
	 */
	public void setNeedsRefresh(boolean b)
	{
		this.needsRefresh = b;
	}

	/**
     * Returns the preferred width geometry data of this box shape.
     */
    public double getPrefWidth()
    {
        return this.prefWidth;
    }

    /**
     * Sets the preferred width of this box shape to used geometry data of this box shape.
     */
    public void setPrefWidth(double d)
    {
        this.prefWidth = d;
    }

    /**
     * Returns the preferred height geometry data of this box shape.
     */
    public double getPrefHeight()
    {
        return this.prefHeight;
    }

    /**
     * Sets the preferred height of this box shape to used geometry data of this box shape.
     */
    public void setPrefHeight(double d)
    {
        this.prefHeight = d;
    }

    /**
     * Creates and returns a copy of the given node shape.
     */
    public PortRealizer createCopy(PortRealizer c)
    {
        return new PaddedBox(c);
    }

    /**
     * Sets the automatic size calculation state of this box shape. If set to true, the box shape is
     * set to the preferred size. If set to false, the preferred size takes the current size.
     */
    public void setAutoSize(boolean flag)
    {
        // Setting the same value again does nothing, not even a repaint.
        if (this.autoSize != flag)
        {
            this.autoSize = flag;
            if (flag)
            {
                // Adjust preferred size to not be smaller than the size of the port layout.
                PortLayout port = this.getPortLayout();
                if (port != null)
                {
                    double w = port.getSize().getWidth();
                    double h = port.getSize().getHeight();
                    // Preferred size only grows here. For example, 100 by 80 with a 120 by 60 port
                    // layout becomes 120 by 80.
                    if (this.prefWidth < w)
                    {
                        this.prefWidth = w;
                    }
                    if (this.prefHeight < h)
                    {
                        this.prefHeight = h;
                    }
                }
                // Keeps the current position and applies the preferred size.
                super.setFrame(x, y, this.prefWidth, this.prefHeight);
            }
            else
            {
                // Switching off keeps the current size as the new preferred size.
                this.prefWidth = width;
                this.prefHeight = height;
            }

            this.setNeedsRefresh(true);
            repaint();
        }
    }

    public Rectangle2D.Double getBounds()
    {
        // Layout runs lazily here, only while a refresh is pending and a layouter exists.
        if (this.isNeedsRefresh() && this.configuration.layouter != null)
        {
			this.configuration.layouter.layout(this);
			repaint();
        }
        return super.getBounds();
    }

    public static ChangeListener createListener()
    {
        return new BoxListener();
    }

    public Expandable getView()
    {
        if (this.configuration.layouter != null)
        {
            if (this.view == null)
            {
                this.view = new ExpandableView(this);
            }
            return this.view;
        }
        // Without a layouter the cached view is dropped, so a new one is built if a layouter is
        // set again.
        this.view = null;
        return super.getView();
    }

    /**
     * Returns the margin of this box shape.
     */
    public Spacing getMargin()
    {
        return new Spacing(this.marginTop, this.marginLeft, this.marginBottom, this.marginRight);
    }

    /**
     * Returns the padding of this box shape.
     */
    public Spacing getPadding()
    {
        return new Spacing(this.padTop, this.padLeft, this.padBottom, this.padRight);
    }

    /**
     * Sets the padding of this box shape for the given insets.
     */
    public void setPaddingInsets(Insets inset)
    {
        this.setPadding(new Spacing(inset));
    }

    /**
     * Sets the padding of this box shape for the given spacing.
     */
    public void setPadding(Spacing s)
    {
        // All four sides are replaced before the single layout call.
        this.padBottom = s.bottom;
        this.padTop = s.top;
        this.padLeft = s.left;
        this.padRight = s.right;
		if (this.configuration.layouter != null)
        {
			this.configuration.layouter.layout(this);
        }
    }

    /**
     * Sets the margin of this box shape for the given insets.
     */
    public void setMarginInsets(Insets inset)
    {
        this.setMargin(new Spacing(inset));
    }

    /**
     * Sets the margin of this box shape for the given spacing.
     */
    public void setMargin(Spacing s)
    {
        // Each side goes to one margin field. getMargin and the stream format read these same
        // fields, so they must change together.
        this.marginTop = s.top;
        this.marginBottom = s.bottom;
        this.marginRight = s.right;
        this.marginLeft = s.left;
		if (this.configuration.layouter != null)
        {
			this.configuration.layouter.layout(this);
        }
    }

    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Serial version.
        switch (in.readByte())
        {
            // Only format 0 is understood. Any other leading byte raises FormatException.
            case 0:
                super.readObject(in);

                // Fields must be read in exactly the order writeObject writes them.
                this.enabled = in.readBoolean();

                this.prefHeight = in.readDouble();
                this.prefWidth = in.readDouble();
                this.marginBottom = in.readDouble();
                this.marginLeft = in.readDouble();
                this.marginTop = in.readDouble();
                this.marginRight = in.readDouble();
                this.padBottom = in.readDouble();
                this.padLeft = in.readDouble();
                this.padTop = in.readDouble();
                this.padRight = in.readDouble();
                this.autoSize = in.readBoolean();
                break;
            default:
                throw new FormatException();
        }
    }

    public void writeObject(ObjectOutputStream out) throws IOException
    {
		// Writes the format byte first, then the superclass state, then the fields in the order
		// readObject expects.
		out.writeByte(0);
        super.writeObject(out);
        out.writeBoolean(this.enabled);

        out.writeDouble(this.prefHeight);
        out.writeDouble(this.prefWidth);
        out.writeDouble(this.marginBottom);
        out.writeDouble(this.marginLeft);
        out.writeDouble(this.marginTop);
        out.writeDouble(this.marginRight);
        out.writeDouble(this.padBottom);
        out.writeDouble(this.padLeft);
        out.writeDouble(this.padTop);
        out.writeDouble(this.padRight);
        out.writeBoolean(this.autoSize);
    }

}
