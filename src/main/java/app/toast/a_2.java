package app.toast;

/**
 * Preset palette of the toast styles, three colours per style (background, text, stroke):
 * a-c DEFAULT, g-i STYLE_1, d-f STYLE_2, j-l STYLE_3, m-o STYLE_4, p-r STYLE_5, s-u STYLE_6,
 * v-x STYLE_7. The app shows only the CUSTOM style, so none of these is read at run time.
 */
public final class a_2 {
    public static int a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x;
}
