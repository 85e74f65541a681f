package lib.basic.ext;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0010\u0010\u0005\u001a\f\u0012\u0004\u0012\u00020\u00040\u0006j\u0002`\u0007\u00a8\u0006\b", d2 = {"Llib/basic/ext/CastError;",
        "", "()V", "error", "", "block", "Lkotlin/Function0;", "Llib/basic/ext/NoArgClosure;", "money_basic_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class CastError {
    public final void error(@NotNull Function0<Unit> block) {
        block.invoke();
    }
}
