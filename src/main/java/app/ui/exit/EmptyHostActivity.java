package app.ui.exit;

/**
 * Declares no members of its own; everything comes from its superclass.
 */
public class EmptyHostActivity extends e.d.a.a_2 {
}
