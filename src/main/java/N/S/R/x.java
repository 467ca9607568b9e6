package N.S.R;

import app.magnifier.DefaultPortRealizer;

/** Lays out a PaddedBox. */
public interface x
{
    void layout(DefaultPortRealizer box);
}
