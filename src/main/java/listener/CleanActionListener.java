package listener;

/**
 * Listener set on the clean card adapter; the click handler casts it to the fragment's own type.
 */
public interface CleanActionListener {
}
