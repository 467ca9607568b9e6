package N.S.R;

/** A box with a padding inside its border and a margin outside it. */
public interface Boxed
{
}
