package app;

/**
 * The styleable shared by MadMonsterTextView and MadMonsterEditText; index 0 is madTextStyle
 * (1 regular, 2 light).
 */
public final class AppStyleable {
    public static final int[] MadMonsterTextView = com.rensazo.ostadkarh.R.styleable.MadMonsterTextView;
}
