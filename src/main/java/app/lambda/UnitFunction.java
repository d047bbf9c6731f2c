/*
 * A shared no-argument Kotlin function object whose invoke always returns Unit.INSTANCE; super(0)
 * tells the Kotlin Lambda base its arity is zero.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument function that does nothing and returns Unit.
 */
public final class UnitFunction extends Lambda<Unit> implements Function0<Unit> {

    public static final UnitFunction instance = new UnitFunction();

    public UnitFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
