package styles;

/** Styleable arrays that ViewUtils' theme checks read. */
public final class Styleables {
    private Styleables() {
    }

    /** {android:textAppearance, enforceMaterialTheme, enforceTextAppearance} */
    public static final int[] THEME_ENFORCEMENT = com.powermenu.menu.R.styleable.ThemeEnforcement;
}
