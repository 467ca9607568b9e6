package app.magnifier;

import app.graph.Endpoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a node of a GraphModel: its bounds, colours, line style, selection, labels and properties.
 */
public abstract class PortRealizer implements PointTarget {
    /** When set, TransformedPainter also draws the base content over the overlay. */
    public static boolean ENABLED;
    /** When set, PortConfigAdapter.drawWith throws even after painting. */
    public static boolean strictMode;

    protected double x;
    protected double y;
    protected double width = 30.0;
    protected double height = 30.0;

    private Color fillColor = Color.LIGHT_GRAY;
    private Color lineColor = Color.BLACK;
    private Color outlineColor;
    private Color textColor = Color.BLACK;
    private PortStyle style = PortStyle.PLAIN;
    private boolean selected;
    private final List labels = new ArrayList();
    private final Map properties = new HashMap();

    /** The node this realizer belongs to; set by GraphModel.setRealizer. */
    Endpoint node;

    protected PortRealizer() {
    }

    /** Copies the state of the given realizer; the copy belongs to no node. */
    protected PortRealizer(PortRealizer r) {
        adoptState(r);
    }

    /** Takes the bounds, colours, style, selection, labels and properties of the given state. */
    public final void adoptState(PortRealizer r) {
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
        fillColor = r.fillColor;
        lineColor = r.lineColor;
        outlineColor = r.outlineColor;
        textColor = r.textColor;
        style = r.style;
        selected = r.selected;
        labels.clear();
        labels.addAll(r.labels);
        properties.clear();
        properties.putAll(r.properties);
    }

    public abstract PortRealizer createCopy(PortRealizer r);

    public abstract void paint(Graphics2D g);

    public Point2D getLocation() {
        return new Point2D.Double(x, y);
    }

    public void setLocation(double x, double y) {
        setFrame(x, y, width, height);
    }

    public void setSize(double width, double height) {
        setFrame(x, y, width, height);
    }

    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setBounds(Rectangle2D r) {
        setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public Rectangle2D.Double getBounds() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    /** Whether the point lies in the bounds. */
    public boolean contains(double px, double py) {
        return getBounds().contains(px, py);
    }

    /** Whether the rectangle meets the bounds; the hot spot is for configured tests. */
    public boolean intersects(double rx, double ry, double rw, double rh, Point2D hotSpot) {
        return getBounds().intersects(rx, ry, rw, rh);
    }

    /** Asks the views of the owning graph to draw this realizer again. */
    public void repaint() {
        if (node != null) {
            ((GraphModel) node.getGraph()).repaint(this);
        }
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color c) {
        lineColor = c;
    }

    public Color getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(Color c) {
        outlineColor = c;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color c) {
        textColor = c;
    }

    public PortStyle getStyle() {
        return style;
    }

    public void setStyle(PortStyle style) {
        this.style = style;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public int labelCount() {
        return labels.size();
    }

    public String getLabel(int i) {
        return (String) labels.get(i);
    }

    public void addLabel(String text) {
        labels.add(text);
    }

    public void removeLabel(Object label) {
        labels.remove(label);
    }

    /** Makes the text the first label, in place of the former first. */
    public void setLabelText(String text) {
        if (!labels.isEmpty()) {
            labels.remove(0);
        }
        labels.add(0, text);
    }

    /** The text of the first label, or null without labels. */
    public String getLabelText() {
        return labels.isEmpty() ? null : getLabel(0);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /** Writes bounds, colours, style, selection and labels; properties are not written. */
    public void writeObject(ObjectOutputStream out) throws IOException {
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
        out.writeObject(fillColor);
        out.writeObject(lineColor);
        out.writeObject(outlineColor);
        out.writeObject(textColor);
        out.writeFloat(style.getWidth());
        out.writeBoolean(style.isDashed());
        out.writeBoolean(selected);
        out.writeInt(labels.size());
        for (int i = 0; i < labels.size(); i++) {
            out.writeUTF(getLabel(i));
        }
    }

    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        fillColor = (Color) in.readObject();
        lineColor = (Color) in.readObject();
        outlineColor = (Color) in.readObject();
        textColor = (Color) in.readObject();
        style = new PortStyle(in.readFloat(), in.readBoolean());
        selected = in.readBoolean();
        labels.clear();
        for (int n = in.readInt(); n > 0; n--) {
            labels.add(in.readUTF());
        }
    }
}
