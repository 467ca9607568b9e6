package N.S.R;

import N.geom.Spacing;

/** A box with a padding inside its border and a margin outside it. */
public interface Boxed
{
    Spacing getPadding();

    void setPadding(Spacing s);

    Spacing getMargin();

    void setMargin(Spacing s);
}
