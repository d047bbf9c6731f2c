package app.toast.style;

/**
 * Toast styles. The style picks the colours: CUSTOM takes them from the config, the others
 * from the preset palette.
 */
public enum ShapeConfig {
    DEFAULT, STYLE_1, STYLE_2, STYLE_3, STYLE_4, STYLE_5, STYLE_6, STYLE_7, CUSTOM
}
