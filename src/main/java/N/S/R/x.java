package N.S.R;

/** Lays out a PaddedBox. */
public interface x
{
    void layout(PaddedBox box);
}
