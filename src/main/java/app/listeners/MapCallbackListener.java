package app.listeners;

import c.f.a.b.h.b_2;

import com.rensazo.ostadkarh.Activity.MapActivity;

/**
 * Declares no methods, so it compiles only while b_2.a_2 requires none.
 */
public class MapCallbackListener implements b_2.a_2 {
    public final MapActivity activity;

    public MapCallbackListener(MapActivity activity) {
        this.activity = activity;
    }
}
