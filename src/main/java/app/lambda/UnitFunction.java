package app.lambda;

/**
 * No-argument function that does nothing and returns Unit.
 */
public final class UnitFunction extends h.h.b.c_2 implements h.h.a.a_2 {

    /**
     * Shared instance; the class keeps no state, so one copy can serve every caller.
     */
    public static final UnitFunction instance = new UnitFunction();

    public UnitFunction() {
        super(0);
    }

    @Override
    public Object a() {
        return h.g_2.a;
    }
}
