/*
 * Calls the captured one-argument callback with the captured string and returns Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0<Unit> {
    public final int kind;
    public final Function1 $onExecute;
    public final String $url;

    /**
     * The kind is stored, but invoke behaves the same whatever its value.
     */
    public StringCallback(Function1 function1, String str, int i) {
        this.kind = i;
        this.$onExecute = function1;
        this.$url = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$onExecute.invoke(this.$url);
        return Unit.INSTANCE;
    }
}
