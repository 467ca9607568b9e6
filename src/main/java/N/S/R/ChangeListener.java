package N.S.R;

/**
 * Hears the changes of a graph hierarchy.
 */
public interface ChangeListener
{
    void handleChange(TreeChange change);
}
